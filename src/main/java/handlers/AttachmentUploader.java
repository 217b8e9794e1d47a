/*
 * Uploads a content Uri as an OkHttp POST body and reports progress and the outcome to a
 * PermissionCancelCallback. uploadAttachment stores the callback and measures the file. It then
 * signals the start on the UI thread and queues the call, with this object as OkHttp's callback.
 * OkHttp calls onFailure or onResponse on its own thread, and both methods repost their result to
 * VideoFrameLoader.mainHandler.
 */
package handlers;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.tallalin.com.activity.AddNewFeed;
import app.thumbnail.AppPreferences;
import app.thumbnail.UriRequestBody;
import app.thumbnail.VideoFrameLoader;

import callback.PermissionCancelCallback;

import com.android.volley.VolleyError;
import listener.MultiListener;

import feed.FeedSuccessRunnable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The post form's media helper (code 9), built with its context: it streams a listing's video to
 * feed/feed_video.php with OkHttp; progress and the reply go to the callback (code 8) on the main
 * thread.
 */
public final class AttachmentUploader implements Callback {
    /**
     * One static client serves every instance, so all uploads share its connection pool and
     * dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public final Object context;
    public final int code;
    public PermissionCancelCallback callback;

    public AttachmentUploader(Object context, int code) {
        this.context = context;
        this.code = code;
    }

    public void uploadAttachment(Uri uri, String feedId, PermissionCancelCallback callback) {
        AddNewFeed feed = (AddNewFeed) this.context;
        this.callback = callback;
        // The length stays -1 if the descriptor cannot be opened or measured, and the body
        // receives it as an unknown length.
        long length = -1;
        try (ParcelFileDescriptor fd = feed.getContentResolver().openFileDescriptor(uri, "r")) {
            length = fd.getStatSize();
        } catch (Exception e) {
            // unknown length: the bar spins
        }
        // Tells the callback that the upload has begun (FeedSuccessRunnable code 1) before the
        // request is queued.
        feed.runOnUiThread(new FeedSuccessRunnable(callback, 1));
        HttpUrl url = HttpUrl.get("https://listings.example/v1/feed/feed_video.php").newBuilder()
                .addQueryParameter("feed_id", feedId).addQueryParameter("mobile", feed.mobile)
                .addQueryParameter("hash", AppPreferences.getHash()).build();
        // Upload progress from the body goes to a MultiListener (code 8) that wraps the same
        // callback.
        UriRequestBody body = new UriRequestBody(feed.getContentResolver(), uri, length, new MultiListener(callback, 8));
        // enqueue returns at once; the reply arrives later on an OkHttp thread.
        CLIENT.newCall(new Request.Builder().url(url).post(body).build()).enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The IOException is wrapped in a VolleyError, so network failures reach the callback
        // through the same method that Volley requests use.
        VideoFrameLoader.mainHandler.post(() -> this.callback.onVolleyError(new VolleyError(e)));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here on the OkHttp thread, because string() does blocking I/O; only the
        // text moves to the main thread. A body that is not JSON ends in onJsonError.
        String text = response.body().string();
        VideoFrameLoader.mainHandler.post(() -> {
            try {
                this.callback.onJsonResponse(new JSONObject(text));
            } catch (JSONException e) {
                this.callback.onJsonError(e);
            }
        });
    }
}
