/*
 * Extracts one video frame from a Uri with MediaMetadataRetriever and returns null instead of
 * throwing on failure. It also holds a shared single-thread executor and a main-thread Handler,
 * which ThumbnailTask uses to post its results.
 */
package app.thumbnail;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class VideoFrameLoader {
	
	public static final ExecutorService executor = Executors.newSingleThreadExecutor();
	
	public static final Handler mainHandler = new Handler(Looper.getMainLooper());
	
	public static Bitmap extractFrame(Context context, Uri uri, long timeUs) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		ParcelFileDescriptor pfd = null;
		try {
			try {
				// A FileNotFoundException is not in this catch; it reaches the outer handler and
				// returns null without trying the fallback.
				pfd = context.getContentResolver().openFileDescriptor(uri, "r");			
			} catch (SecurityException | IllegalArgumentException e) {			
				// Could not open fd; fall back to setDataSource(context, uri)
				pfd = null;
			}
			
			if (pfd != null) {	
				// A null descriptor from the provider also takes the setDataSource(context, uri)
				// branch.
				retriever.setDataSource(pfd.getFileDescriptor());	
			} else {					
				retriever.setDataSource(context, uri);
			}		
			// ensure timeUs is not negative
			long t = (timeUs <= 0) ? 0L : timeUs;
			// Try OPTION_CLOSEST first, fall back to the default option if that throws
			Bitmap frame = null;
			try {
				// OPTION_CLOSEST decodes the frame nearest t, while the plain overload picks a
				// nearby sync frame.
				frame = retriever.getFrameAtTime(t, MediaMetadataRetriever.OPTION_CLOSEST);
			} catch (Exception e) {				
				try {
					frame = retriever.getFrameAtTime(t);
				} catch (Exception e2) {			
					
					frame = null;
				}
			}			
			return frame;
		} catch (Exception e) {		
			return null;
		} finally {
			try {
				// The finally block runs on every return path, releasing the retriever and closing
				// the descriptor while ignoring failures from either.
				retriever.release();
			} catch (Exception ignored) {}
			if (pfd != null) {
				try {
					pfd.close();
				} catch (Exception ignored) {}
			}
		}
	}
	
}
