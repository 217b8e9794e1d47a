/*
 * Starts a location search when Enter is pressed in the view this listener is attached to.
 */
package feed;

import android.view.KeyEvent;
import android.view.View;

import app.tallalin.com.activity.LocationSelect;

public final class LocationSelectKeyListener implements View.OnKeyListener {

    public final LocationSelect activity;

    public LocationSelectKeyListener(LocationSelect activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter is consumed; the key-up and all other keys return false and
        // fall through to default handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            activity.searchLocation();
            return true;
        }
        return false;
    }
}
