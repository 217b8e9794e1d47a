// Stand-in for the platform's geocoding service, which Robolectric lacks (a name lookup there
// waits 60 s for a service that never answers, and Robolectric's ShadowGeocoder does not reach
// the blocking Geocoder.getFromLocationName(name, max) the app calls). Tests that search a place
// by name use it with @Config(shadows = PlaceGeocoder.class).
package app.tallalin.com;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Name lookups answer from a small table of places; an unknown name finds nothing. */
@Implements(Geocoder.class)
public class PlaceGeocoder {
    public static final Map<String, double[]> PLACES = Map.of("mirpur 10", new double[]{23.8069, 90.3687},
            "dhanmondi", new double[]{23.7465, 90.3760});

    @Implementation
    protected void getFromLocationName(String name, int max, double lowerLeftLatitude, double lowerLeftLongitude,
            double upperRightLatitude, double upperRightLongitude, Geocoder.GeocodeListener listener) {
        double[] point = PLACES.get(name.toLowerCase(Locale.ROOT));
        if (point == null || max < 1) {
            listener.onGeocode(List.of());
            return;
        }
        Address address = new Address(Locale.getDefault());
        address.setFeatureName(name);
        address.setLatitude(point[0]);
        address.setLongitude(point[1]);
        listener.onGeocode(List.of(address));
    }
}
