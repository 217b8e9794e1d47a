/*
 * Updates AddNewFeed's upload progress bar from a byte count and total, reaching the activity
 * through the callback's host.
 */
package feed;

import app.tallalin.com.activity.AddNewFeed;

import callback.PermissionCancelCallback;

public final class UploadProgressRunnable implements Runnable {

    public final PermissionCancelCallback target;
    public final long total;
    public final long progress;

    public UploadProgressRunnable(PermissionCancelCallback target, long total, long progress) {
        this.target = target;
        this.total = total;
        this.progress = progress;
    }

    @Override
    public void run() {
        // With a positive total the bar shows a percentage, e.g. 250 of 1000 gives 25; a total of
        // zero or less switches to indeterminate, which also avoids dividing by zero.
        if (total > 0) {
            ((AddNewFeed) target.host).uploadProgress.setIndeterminate(false);
            // The product is taken in long before the int cast, so large byte counts don't
            // overflow.
            int p = (int) ((progress * 100) / total);
            ((AddNewFeed) target.host).uploadProgress.setProgress(p);
        } else {
            ((AddNewFeed) target.host).uploadProgress.setIndeterminate(true);
        }
    }
}
