package androidx.activity;

/** The app's code-switched Runnable: c is the case, d the host that built it. */
public final class d_2 implements Runnable {
    public final int c;
    public final Object d;

    public d_2(Object host, int code) {
        this.d = host;
        this.c = code;
    }

    @Override
    public final void run() {
        switch (this.c) {
            case 28: {
                // FeedFragment's location permission was granted: distances are shown from now on.
                app.feed.detail.FeedFragment feed = (app.feed.detail.FeedFragment) this.d;
                feed.views.locationPrompt.setVisibility(android.view.View.GONE);
                feed.locationMode = "show";
                feed.fetchLastLocation(true);
                break;
            }
            case 27: {
                // The post form's location step: location may be used, so the map pick opens.
                app.addfeed.form.AddFeedFragment step = (app.addfeed.form.AddFeedFragment) this.d;
                step.pickerLauncher.launch(new android.content.Intent(step.getContext(), app.tallalin.com.activity.LocationSelect.class));
                break;
            }
            default:
                break;
        }
    }
}
