/*
 * Multipart request that posts a new feed: getParams supplies the user's mobile, the stored hash
 * and the form fields, and getFileParts reads each selected image Uri into memory as one part.
 * Both read AddNewFeed's fields when they are called, so the form and selection must be filled
 * before the request is built.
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
import java.util.HashMap;
import java.util.Map;

public final class FeedUploadRequest extends MultipartRequest {

    public final AddNewFeed feed;

    public FeedUploadRequest(AddNewFeed feed,
                                    FeedUploadCallback successCallback,
                                    FeedUploadCallback errorCallback) {
        super("https://listings.example/v1/feed/feed_new.php", successCallback, errorCallback);
        this.feed = feed;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> p = new HashMap<>();
        p.put("mobile", feed.mobile);
        p.put("hash", AppPreferences.getInstance(feed).getHash());
        // Added last, so a "mobile" or "hash" key in formData overrides the values above.
        p.putAll(feed.formData);
        return p;
    }

    @Override
    public final HashMap<String, FilePart> getFileParts() {
        HashMap<String, FilePart> fileList = new HashMap<>();
        for (int i = 0; i < feed.selectedItems.size(); i++) {
            String fieldName = "image_" + i;
            Uri uri = (Uri) feed.selectedItems.get(i);
            // Each image is copied whole in 1024-byte chunks and named .jpg whatever its format; a
            // file that fails to open or read is skipped with its index left unused, so the parts
            // may be image_0 and image_2 with no image_1.
            try (InputStream iStream = feed.getContentResolver().openInputStream(uri)) {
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
