/*
 * Sends button clicks back to FilterLocationFragment, choosing the handler by a code fixed at
 * construction. onCreateView wires code 0 to the distance button, 1 to Apply and 2 to Reset.
 */
package app.feed.chip;

import android.view.View;

public final class FilterButtonListener implements View.OnClickListener {
    // 0: distance permission, 1: apply, otherwise reset
    public final int type;
    public final FilterLocationFragment fragment;

    public FilterButtonListener(FilterLocationFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        FilterLocationFragment fragment = this.fragment;
        switch (type) {
            case 0:
                fragment.requestLocationPermission(view);
                return;
            case 1:
                fragment.onApplyClicked(view);
                return;
            // Code 2 and any unknown code end up here, so a bad code resets the filter rather than
            // failing.
            default:
                fragment.onResetClicked(view);
                return;
        }
    }
}
