/*
 * Serves FeedMediaFragment both as a LiveData observer and as an activity result callback, with
 * the constructor's index choosing the behaviour. As a result callback, modes 2 and 3 pass the
 * picked list to showImages. Every other mode treats the result as one Uri and hands it to
 * onVideoSelected when it is not null. As an observer, mode 0 reads id_require from a JSONObject
 * to choose between the continue button and the submit layout. Other modes react to a status
 * string by changing the submit layout and the loading indicator.
 */
package app.addfeed.form;

import android.view.View;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.Observer;

import androidx.activity.result.ActivityResultCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObserverCallback implements Observer, ActivityResultCallback {
    public final int mode;
    public final FeedMediaFragment owner;

    public ObserverCallback(FeedMediaFragment videoFragment, int index) {
        this.mode = index;
        this.owner = videoFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int index = this.mode;
        FeedMediaFragment videoFragment = this.owner;
        switch(index) {
            case 2: {
                // The result is cast to List, so the launcher using this mode must deliver a list.
                FeedMediaFragment.showImages(videoFragment, (List)result);
                return;
            }
            case 3: {
                FeedMediaFragment.showImages(videoFragment, (List)result);
                return;
            }
            case 4: {
                // A null result is ignored and leaves the current video unchanged.
                Uri uri = (Uri)result;
                if (uri != null) {
                    videoFragment.onVideoSelected(uri);
                }
                return;
            }
            default: {
                Uri uri = (Uri)result;
                if (uri != null) {
                    videoFragment.onVideoSelected(uri);
                }
            }
        }
    }

    @Override
    public final void onChanged(Object data) {
        int index = this.mode;
        FeedMediaFragment videoFragment = this.owner;
        switch(index) {
            case 0: {
                JSONObject model = (JSONObject)data;
                Log.d("8080", "from-F4-onCreateView: " + model);
                // A null value leaves returnToReview and both layouts unchanged.
                if (model != null) {
                    try {
                        // The assignment stores id_require before branching. If the key is
                        // missing, getBoolean throws, so returnToReview and both layouts keep their
                        // previous state and the error is only printed.
                        if (videoFragment.returnToReview = model.getBoolean("id_require")) {
                            videoFragment.binding.submitLayout.setVisibility(View.GONE);
                            videoFragment.binding.continueButton.setVisibility(View.VISIBLE);
                        } else {
                            videoFragment.binding.continueButton.setVisibility(View.GONE);
                            videoFragment.binding.submitLayout.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                // The value is cast to String. Any string other than start or success changes
                // nothing, and a null value throws at equals.
                String flag = (String)data;
                if (!flag.equals("success")) {
                    // start hides the submit layout and shows the loading indicator, while success
                    // hides both, so neither is visible afterwards.
                    if (flag.equals("start")) {
                        videoFragment.binding.submitLayout.setVisibility(View.GONE);
                        videoFragment.binding.loadingIndicator.setVisibility(View.VISIBLE);
                    }
                } else {
                    videoFragment.binding.submitLayout.setVisibility(View.GONE);
                    videoFragment.binding.loadingIndicator.setVisibility(View.GONE);
                }
            }
        }
    }
}
