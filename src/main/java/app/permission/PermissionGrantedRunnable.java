package app.permission;

/**
 * The app's code-switched Runnable, run once a permission is granted: code is the case, host the
 * object that built it.
 */
public final class PermissionGrantedRunnable implements Runnable {
    public final int code;
    public final Object host;

    public PermissionGrantedRunnable(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 28: {
                // FeedFragment's location permission was granted: distances are shown from now on.
                app.feed.detail.FeedFragment feed = (app.feed.detail.FeedFragment) this.host;
                feed.views.locationPrompt.setVisibility(android.view.View.GONE);
                feed.locationMode = "show";
                feed.fetchLastLocation(true);
                break;
            }
            case 27: {
                // The post form's location step: location may be used, so the map pick opens.
                app.addfeed.form.AddFeedFragment step = (app.addfeed.form.AddFeedFragment) this.host;
                step.pickerLauncher.launch(new android.content.Intent(step.getContext(), app.tallalin.com.activity.LocationSelect.class));
                break;
            }
            default:
                break;
        }
    }
}
