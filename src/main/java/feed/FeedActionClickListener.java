/*
 * Maps clicks on the AddNewFeed screen to one action chosen by kind: asking to confirm exit,
 * starting the upload, showing the rewarded ad, or closing the screen.
 */
package feed;

import android.view.View;

import app.tallalin.com.activity.AddNewFeed;

public final class FeedActionClickListener implements View.OnClickListener {
    public final AddNewFeed feed;
    public final int action;

    public FeedActionClickListener(AddNewFeed feed, int action) {
        this.feed = feed;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                feed.confirmExit();
                return;
            case 1:
                feed.finish();
                return;
            case 2:
                feed.startUpload();
                return;
            case 3:
                feed.finish();
                return;
            case 4:
                // Show the rewarded ad; the reward is handled by FeedUploadCallback
                feed.rewardedAd.show(feed, new FeedUploadCallback(feed, 4));
                return;
            case 5:
                feed.finish();
                return;
            // Kinds 1, 3, 5 and any other value, including the 6 used after a reward in
            // FeedUploadCallback, all just finish the activity.
            default:
                feed.finish();
                return;
        }
    }
}
