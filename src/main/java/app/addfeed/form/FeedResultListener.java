/*
 * Serves IdImagesFragment in two roles, depending on how each instance is registered. As a
 * LiveData observer of upload state, it toggles the submit layout and the loader. As an
 * activity-result callback, it hands a picked Uri to setSelectedImage, with the index choosing
 * front or back.
 */
package app.addfeed.form;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.wang.avi.AVLoadingIndicatorView;

public final class FeedResultListener implements Observer, ActivityResultCallback {
    public final int index;
    public final IdImagesFragment fragment;

    public FeedResultListener(IdImagesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;

        IdImagesFragment fragment = this.fragment;


        // The value must be a non-null String. "start" shows only the loader, "success" hides
        // both, and any other text hides the loader and brings the submit layout back.
        switch (str) {
            case "success":
                ((LinearLayout) fragment.binding.submitLayout).setVisibility(View.GONE);
                AVLoadingIndicatorView loader = (AVLoadingIndicatorView) fragment.binding.loadingIndicator;
                loader.setVisibility(View.GONE);
                break;
            case "start":
                ((LinearLayout) fragment.binding.submitLayout).setVisibility(View.GONE);
                loader = (AVLoadingIndicatorView) fragment.binding.loadingIndicator;
                loader.setVisibility(View.VISIBLE);
                break;
            default:
                ((LinearLayout) fragment.binding.submitLayout).setVisibility(View.VISIBLE);
                loader = (AVLoadingIndicatorView) fragment.binding.loadingIndicator;
                loader.setVisibility(View.GONE);
        }


    }

    @Override
    public final void onActivityResult(Object obj) {

        IdImagesFragment fragment = this.fragment;
        Uri uri = (Uri) obj;
        // Indices 1 and 2 are the front GetContent and photo-picker launchers and map to type 1.
        // Indices 3, 4 and any other map to type 2. A null Uri from a cancelled pick is passed on
        // and ignored there.
        switch (index) {
            case 1:
                fragment.setSelectedImage(1, uri);
                break;
            case 2:
                fragment.setSelectedImage(1, uri);
                break;
            case 3:
                fragment.setSelectedImage(2, uri);
                break;
            default:
                fragment.setSelectedImage(2, uri);
                break;
        }
    }
}
