/*
 * Streams the content behind a Uri as an OkHttp request body labelled video/mp4, reading it
 * through the ContentResolver in 8 KiB chunks. After each chunk, if a positive length was given,
 * it posts the running byte count to the upload screen's UI thread as an UploadProgressRunnable.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import app.tallalin.com.activity.AddNewFeed;

import feed.UploadProgressRunnable;

import callback.PermissionCancelCallback;

import java.io.IOException;
import java.io.InputStream;
import listener.MultiListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final  class UriRequestBody extends RequestBody {		
		
		public final ContentResolver resolver;
		
		public final  Uri uri;
		
		public final  MediaType mediaType;
		
		public final  long length;
		
		public final MultiListener listener;
		
		public UriRequestBody (ContentResolver res, Uri u, long l, MultiListener list) {
			this.resolver = res;
			this.uri = u;
			MediaType type = null;
			try {
				// If the type string failed to parse, contentType() would return null.
				type = MediaType.get("video/mp4");
			} catch (IllegalArgumentException e) {}
			this.mediaType = type;
			this.length = l;
			this.listener = list;
		}
	
	    @Override
	    public final long contentLength() {
			// Any negative length is reported as -1, which OkHttp treats as an unknown length.
			return length < 0 ? -1 : length;
		}
	
		@Override
		public final MediaType contentType() {
			return mediaType;
		}
		
		@Override
		public final void writeTo(BufferedSink sink) {
			long total = 0;
			// The stream is reopened on every call, so a repeated write sends the content from the
			// start.
			try (InputStream in = resolver.openInputStream(uri)) {
				byte[] buf = new byte[8 * 1024];
				int n;
				while ((n = in.read(buf)) != -1) {
					
					sink.write(buf, 0, n) ;
					// For a length of 20,000 and full reads, progress is posted at 8,192, 16,384
					// and 20,000 bytes.
					total += n;
					final long copied = total;
					// Progress is only reported for a known positive length. listener.host must be a
					// PermissionCancelCallback whose activity is an AddNewFeed, or the casts throw
					// ClassCastException.
					if (listener != null && length > 0) {
						PermissionCancelCallback callback = (PermissionCancelCallback) listener.host;
						if (callback != null) {				
							AddNewFeed activity = (AddNewFeed) callback.host;			
							if (activity.uploadProgress != null) {					
								activity.runOnUiThread (new UploadProgressRunnable (callback, length, copied));
							}			
						}
						Log.d("8080", "writeTo: " + copied + " / " + length);
					}
				}
			} catch (IOException e) {
				// This override does not declare IOException, so it is rethrown unchecked and
				// reaches OkHttp unchanged.
				throw rethrow(e);
			}
		}
		
		// Rethrows a checked exception without declaring it
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			// T is inferred as RuntimeException at the call site and the cast is erased, so the
			// original checked exception is thrown as-is. The return type only lets callers write
			// throw rethrow(e).
			throw (T) thrown;
		}
		
	}
