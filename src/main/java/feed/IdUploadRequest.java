/*
 * Multipart request that uploads identity images: the form carries only the user's mobile and
 * stored hash, and each Uri in the list given to the constructor becomes one file part. Its
 * replies and errors go to the FeedUploadCallback instances the caller supplies.
 */
package feed;

import android.net.Uri;

import app.thumbnail.AppPreferences;
import app.thumbnail.FilePart;
import app.thumbnail.MultipartRequest;
import app.tallalin.com.activity.AddNewFeed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IdUploadRequest extends MultipartRequest {

    public final AddNewFeed feed;
    public final List<Uri> files;

    public IdUploadRequest(AddNewFeed feed,
                           FeedUploadCallback successCallback,
                           FeedUploadCallback errorCallback,
                           List<Uri> files) {
        super("https://listings.example/v1/user/id_upload.php", successCallback, errorCallback);
        this.feed = feed;
        this.files = files;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("mobile", feed.mobile);
        p.put("hash", AppPreferences.getInstance(feed).getHash());
        return p;
    }

    @Override
    public final HashMap<String, FilePart> getFileParts() {
        HashMap<String, FilePart> fileList = new HashMap<>();
        // Files are read whole into memory in 1024-byte chunks and sent as id_N.jpg; a file that
        // fails to open or read is skipped but its index is still used up, so one failure among
        // three leaves id_0 and id_2.
        for (int i = 0; i < files.size(); i++) {
            String fieldName = "id_" + i;
            Uri uri = files.get(i);
            try (InputStream iStream = this.feed.getContentResolver().openInputStream(uri)) {
                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                int bufferSize = 1024;
                byte[] buffer = new byte[bufferSize];
                int len;
                while ((len = iStream.read(buffer)) != -1) {
                    byteBuffer.write(buffer, 0, len);
                }
                fileList.put(fieldName, new FilePart(fieldName + ".jpg", byteBuffer.toByteArray()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileList;
    }
}
