/*
 * A Runnable that carries a code, a target and a value to whichever thread runs it. For code 8 it
 * unwraps the fragment from an ObserverCallback and replaces the video picker with the ready
 * thumbnail; other codes do nothing.
 */
package dispatch;

import android.graphics.Bitmap;
import android.view.View;

import app.addfeed.form.FeedMediaFragment;
import app.addfeed.form.ObserverCallback;

/** Hands a background result to the main thread, told apart by the code. 8: the video thumbnail. */
public final class ThumbnailDelivery implements Runnable {
    public final int code;
    public final Object target;
    public final Object value;

    public ThumbnailDelivery(int code, Object target, Object value) {
        this.code = code;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.code) {
            case 8:
                FeedMediaFragment fragment = ((ObserverCallback) this.target).owner;
                // When the binding is null, the result is dropped, so none of the view fields
                // below is dereferenced.
                if (fragment.binding == null) {
                    return;
                }
                fragment.binding.videoProgressBar.setVisibility(View.GONE);
                fragment.binding.videoIcon.setVisibility(View.VISIBLE);
                // For code 8 the value must be a Bitmap; anything else fails this cast.
                fragment.binding.videoThumbnail.setImageBitmap((Bitmap) this.value);
                fragment.binding.videoThumbnail.setVisibility(View.VISIBLE);
                // Hides the picker and reveals the actions and options for the chosen video.
                fragment.binding.pickVideoLayout.setVisibility(View.GONE);
                fragment.binding.videoActionLayout.setVisibility(View.VISIBLE);
                fragment.binding.videoOptionsLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
