/*
 * Routes clicks on the ID-image screen of IdImagesFragment to one of four actions, chosen by the
 * integer passed at construction. Actions 0 and 1 open the picker for image type 1 or 2. Action 2
 * moves the host's view pager to page 4. Every other value checks that both images are set and
 * queues an upload.
 */
package app.addfeed.form;

import android.widget.Toast;
import app.tallalin.com.R;

import android.net.Uri;
import android.view.View;

import app.tallalin.com.activity.AddNewFeed;

import java.util.ArrayList;
import java.util.List;

import app.thumbnail.RequestManager;
import feedback.FeedbackMessage;
import feed.FeedUploadCallback;
import feed.IdUploadRequest;

public final class FeedClickListener implements View.OnClickListener {
    public final int action;
    public final IdImagesFragment fragment;

    public FeedClickListener(IdImagesFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        IdImagesFragment fragment = this.fragment;

        switch (action) {
            case 0:
                fragment.launchImagePicker(1);
                break;
            case 1:
                fragment.launchImagePicker(2);
                break;
            case 2:
                fragment.feedActivity.binding.viewPager.setCurrentItem(4);
                break;
            default:
                // Front is checked before back, so with neither image chosen only the front-side
                // message appears. Either missing image ends the click before the view model is
                // touched.
                Uri frontUri = fragment.frontImageUri;
                if (frontUri == null) {
                    FeedbackMessage.make(fragment.getContext(), Toast.LENGTH_LONG, R.style.FeedbackMessageError, "ID Front-Side Image Require").show();
                    return;
                }
                Uri backUri = fragment.backImageUri;
                if (backUri == null) {
                    FeedbackMessage.make(fragment.getContext(), Toast.LENGTH_LONG, R.style.FeedbackMessageError, "ID Back-Side Image Require").show();
                    return;
                }
                AddNewFeed feedActivity = fragment.feedActivity;
                List<Uri> uriList = new ArrayList<>();
                uriList.add(frontUri);
                uriList.add(backUri);

                feedActivity.viewModel.setState("start");
                // The list is ordered front then back, and the request is added to the
                // RequestManager singleton built on the application context.
                IdUploadRequest webTask = new IdUploadRequest(feedActivity, new FeedUploadCallback(feedActivity, 0), new FeedUploadCallback(feedActivity, 1), uriList);
                RequestManager.getInstance(feedActivity.getApplicationContext()).add(webTask);

        }

    }
}
