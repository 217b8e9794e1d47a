/*
 * Takes a device location from a Play services task and stores it as the feed fragment's latitude
 * and longitude filters. It then reloads the feed when required and saves the pair to app
 * preferences. In every kind, invoke only casts its argument to PlayerState and calls getClass.
 */
package app.callback;

import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import app.feed.detail.FeedFragment;

import java.util.HashMap;

import app.thumbnail.AppPreferences;

import util.Action;

public final class LocationCallback implements Action, OnSuccessListener {

    public final int kind;

    public final boolean reload;

    public final Object target;

    public LocationCallback(int kind, Object target, boolean reload) {
        this.kind = kind;
        this.target = target;
        this.reload = reload;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((PlayerState) obj).getClass();
                return;
            case 1:
                ((PlayerState) obj).getClass();
                return;
            case 2:
                ((PlayerState) obj).getClass();
                return;
            default:
                ((PlayerState) obj).getClass();
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        FeedFragment fragment = (FeedFragment) this.target;
        Location location = (Location) obj;
        // A null result means no location is available; the user is told to try later, and the
        // filters, feed and saved values stay as they were.
        if (location == null) {
            Toast.makeText(fragment.getActivity(), "Current Location Not Found, Try later", Toast.LENGTH_SHORT).show();
            Log.d("8080", "Current Location Not Found:");
            return;
        }
        fragment.getClass();
        fragment.latFilter = String.valueOf(location.getLatitude());
        fragment.lonFilter = String.valueOf(location.getLongitude());
        // The feed reloads when reload is true. Otherwise it reloads only when the fragment has
        // neither a saved latitude nor a saved longitude; if either is set, the new filters are
        // stored without a reload.
        if (this.reload) {
            Log.d("8080", "reload:");
            fragment.loadFeed();
        } else if (fragment.savedLatitude == null && fragment.savedLongitude == null) {
            Log.d("8080", "eeeeeee:");
            fragment.loadFeed();
        }
        // The coordinates are saved as strings under these two keys whenever a location arrives,
        // whatever the reload decision was.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sv_last_lat", fragment.latFilter);
        hashMap.put("sv_last_long", fragment.lonFilter);
        AppPreferences.getInstance(fragment.getContext()).getClass();
        AppPreferences.saveLocation(hashMap);
        Log.d("8080", "bbb: " + location.getLatitude() + " " + location.getLongitude());
    }
}
