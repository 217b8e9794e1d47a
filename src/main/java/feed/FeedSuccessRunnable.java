/*
 * Finishes the AddNewFeed upload flow on success (kind 0) or switches its progress bar to
 * indeterminate (any other kind), reaching the activity through the callback's host.
 */
package feed;

import android.view.View;

import app.tallalin.com.activity.AddNewFeed;

import callback.PermissionCancelCallback;

public final class FeedSuccessRunnable implements Runnable {

    public final PermissionCancelCallback target;
    public final int kind;

    public FeedSuccessRunnable(PermissionCancelCallback target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Bails out if the activity is finishing or destroyed; otherwise the attachment
                // flag is cleared, the state set to "success" and the ad prompt shown.
                if (((AddNewFeed) target.host).isFinishing() || ((AddNewFeed) target.host).isDestroyed()) {
                    return;
                }
                ((AddNewFeed) target.host).attachmentStarted = false;
                ((AddNewFeed) target.host).viewModel.setState("success");
                // INVISIBLE hides the bar but keeps the space it takes in the layout.
                if (((AddNewFeed) target.host).uploadProgress != null) {
                    ((AddNewFeed) target.host).uploadProgress.setVisibility(View.INVISIBLE);
                }
                ((AddNewFeed) target.host).showAdPrompt();
                break;
            default:
                ((AddNewFeed) target.host).uploadProgress.setIndeterminate(true);
        }
    }
}
