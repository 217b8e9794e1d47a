/*
 * Runs a deferred step of FilterLocationFragment's permission flow. The permission requester runs
 * code 0 once location access is granted, and onPermissionGranted posts code 1 after 600 ms so the
 * filter screen closes.
 */
package app.feed.chip;

public final class EnableButtonRunnable implements Runnable {
    // 0: permission granted, otherwise close the screen
    public final int type;
    public final FilterLocationFragment fragment;

    public EnableButtonRunnable(FilterLocationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int type = this.type;
        FilterLocationFragment fragment = this.fragment;
        switch (type) {
            case 0:
                fragment.onPermissionGranted();
                return;
            default:
                fragment.closeScreen();
                return;
        }
    }
}
