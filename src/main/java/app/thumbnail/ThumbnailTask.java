/*
 * Produces a thumbnail for a video Uri and posts it to the main thread through VideoFrameLoader's
 * handler. run() first tries the platform thumbnail helper for existing local files on Android Q
 * and later. If that fails, it takes the frame one second in through VideoFrameLoader and scales
 * it so the longer side fits 512 pixels. Every failure is swallowed, so the ThumbnailDelivery is
 * posted with the callback even when the bitmap is null.
 */
package app.thumbnail;

import app.addfeed.form.ObserverCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Size;

import java.io.File;

import dispatch.ThumbnailDelivery;

public final class ThumbnailTask implements Runnable {

    public final Context context;
    public final Uri uri;

    public final long frameTimeUs;
    public final int maxSize;
    public final ObserverCallback callback;

    public ThumbnailTask(Context context,
            Uri uri,
            ObserverCallback callback) {
        this.context = context;
        this.uri = uri;
        // Bound for the thumbnail's longer side, in pixels.
        this.maxSize = 512;
        // Frame time in microseconds, so one second into the video.
        this.frameTimeUs = 1_000_000L;
        this.callback = callback;
    }

    @Override
    public void run() {
        Context ctx = context;
        Uri uri = this.uri;
        long timeUs = frameTimeUs;
        int size = maxSize;

        Bitmap result = null;
        try {

            // On Android Q and later, try the platform thumbnail helper for file URIs first
            if (uri.getScheme() != null && uri.getScheme().equals("file") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {				
					// uri.getPath() gives the local path of a file URI; a missing file or any
					// exception from the helper leaves result null, so the retriever path runs.
					File f = new File(uri.getPath());
                    if (f.exists()) {
						
                        result = ThumbnailUtils.createVideoThumbnail(f, new Size(size, size), new CancellationSignal());
                    }
                } catch (Exception ignored) {}
            }
			
            // retriever path, delegate to VideoFrameLoader with our timeUs
			
            if (result == null) {
                result = VideoFrameLoader.extractFrame(ctx, uri, timeUs);
                // scale down so the longer side fits maxSize
                if (result != null && size > 0) {
                    int w = result.getWidth();
                    int h = result.getHeight();
					
                    // Example: a 1920x1080 frame has max 1920 > 512, so s = 0.2667 and the result
                    // is 512x288. Frames already within 512 are kept as they are. Math.max keeps a
                    // very thin side at 1 pixel instead of 0.
                    int max = Math.max(w, h);
                    if (max > size) {
                        float s = (float) size / max;
                        int nw = Math.max(1, Math.round(w * s));
                        int nh = Math.max(1, Math.round(h * s));
                        result = Bitmap.createScaledBitmap(result, nw, nh, true);
						
                    }
                }
            }
        } catch (Throwable t) {
			
            // Catching Throwable, errors such as OutOfMemoryError included, still lets the
            // delivery below run.
            t.printStackTrace();
        }

        final Bitmap out = result;
        VideoFrameLoader.mainHandler.post(new ThumbnailDelivery(8, callback, out));
    }
	
	
}
