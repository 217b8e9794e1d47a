/*
 * Handles the location picker's buttons by action code: 0 runs a search, 1 asks for the last known
 * location, 2 confirms the marker's position, and any other value closes the picker reporting that
 * no coordinate was chosen.
 */
package feed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.tallalin.com.activity.LocationSelect;

import com.google.android.gms.maps.model.LatLng;

import app.callback.MultiCallback;
import model.Coordinate;

public final class LocationSelectClickListener implements View.OnClickListener {
    public final LocationSelect activity;
    public final int action;

    public LocationSelectClickListener(LocationSelect activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch(action) {
            case 0: {
                activity.searchLocation(); break; }

            case 1: {
                activity.requestLastLocation(); break; }
            case 2: {
                // Confirming copies the marker position into a Coordinate and sets the
                // coordinate_passed and map_prev_passed flags, but sets no result and does not
                // finish here; the intent goes to the map snapshot callback instead.
                if (activity.marker.getPosition() != null) {

                    LatLng p = activity.marker.getPosition();

                    double resultLat = p.latitude;
                    double resultLong = p.longitude;

                    Coordinate coordinate = new Coordinate ();
                    coordinate.latitude = resultLat;
                    coordinate.longitude = resultLong;

                    //prepare intent
                    Intent intent = new Intent ();
                    intent.putExtra ("coordinate", coordinate);
                    intent.putExtra ("coordinate_passed", true);
                    intent.putExtra ("map_prev_passed", true);
                    activity.map.snapshot(new MultiCallback(16, activity, intent));

                } else {
                    // A null marker position gets only a toast, and the picker stays open.
                    Toast.makeText(activity, "Map Loading Fail ! try later", Toast.LENGTH_SHORT).show();
                }
                break; }

            default: {
                //return without a coordinate
                Intent intent = new Intent();
                // The result is still RESULT_OK, so callers must read coordinate_passed as false
                // to tell a cancel from a pick.
                intent.putExtra("coordinate_passed", false);
                activity.setResult(LocationSelect.RESULT_OK, intent);
                activity.finish();
                break; }

        }
    }

}
