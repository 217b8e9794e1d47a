/*
 * Lets the user pick a point on a map by keeping a marker at the camera's centre. The camera can
 * move to the device's last known location or to a place found by geocoding typed text. onCreate
 * checks the layout, creates the fused location client, requests the map asynchronously, and wires
 * the buttons and the search field's key listener. Once onMapReady stores the map, it adds the
 * marker, asks for the last location, starts tracking camera moves and enables the set-location
 * button. Fine location permission is requested with code 1, and onRequestPermissionsResult
 * retries the location request after a grant.
 */
package app.tallalin.com.activity;

import feed.LocationSelectClickListener;
import feed.LocationSelectKeyListener;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import binding.SixViewBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;

import app.tallalin.com.R;

import listener.MultiListener;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import util.NetworkUtils;

import java.io.IOException;
import java.util.List;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

public class LocationSelect extends FragmentActivity implements OnMapReadyCallback, GoogleMap.OnCameraMoveListener {

    public SixViewBinding binding;
    public GoogleMap map; // Set once the map is ready
    /**
     * Created in onCreate; requestLastLocation reads it.
     */
    public FusedLocationProviderClient locationClient;
    /**
     * Added in onMapReady at (0, 0) and then repositioned by onCameraMove to follow the camera
     * target.
     */
    public Marker marker;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views, failing if one of them is missing
        View root = getLayoutInflater().inflate(R.layout.location_select, null, false);
        // As in the other screens, missingId is reassigned before each lookup and feeds the
        // exception message if that lookup returns null.
        int missingId = 2131361916;
        ImageView firstImage = root.findViewById(R.id.closeButton);
        if (firstImage != null) {
            missingId = 2131361921;
            FloatingActionButton fab = root.findViewById(R.id.myLocationButton);
            if (fab != null) {
                missingId = 2131361950;
                ImageView secondImage = root.findViewById(R.id.searchButton);
                if (secondImage != null) {
                    missingId = 2131361956;
                    Button setButton = root.findViewById(R.id.setLocationButton);
                    if (setButton != null) {
                        missingId = 2131362121;
                        EditText searchInput = root.findViewById(R.id.searchInput);
                        if (searchInput != null) {
                            missingId = R.id.map;
                            FragmentContainerView mapContainer = root.findViewById(R.id.map);
                            if (mapContainer != null) {
                                RelativeLayout rootLayout = (RelativeLayout) root;
                                binding = new SixViewBinding(rootLayout, firstImage, fab, secondImage, setButton, searchInput, mapContainer);
                                setContentView(rootLayout);

                                // Map Setup
                                locationClient = LocationServices.getFusedLocationProviderClient(this);
                                // The fragment is found through the fragment manager after
                                // setContentView. If it isn't found, getMapAsync is not called,
                                // onMapReady never runs, and map stays null.
                                SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
                                if (mapFragment != null) {
                                    mapFragment.getMapAsync(this);
                                }

                                ((ImageView) binding.d).setOnClickListener(new LocationSelectClickListener(this, 0));

                                ((FloatingActionButton) binding.c).setOnClickListener(new LocationSelectClickListener(this, 1));

                                ((EditText) binding.f).setOnKeyListener(new LocationSelectKeyListener(this));

                                ((Button) binding.e).setOnClickListener(new LocationSelectClickListener(this, 2));

                                ((ImageView) binding.b).setOnClickListener(new LocationSelectClickListener(this, 3));
                                // Returning here skips the throw, which is reached only when a
                                // lookup above failed.
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }



    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down outside the focused text field's on-screen rectangle, this clears the
        // field's focus and hides the soft keyboard. It compares raw screen coordinates with
        // getGlobalVisibleRect, which are both in screen space.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is passed on in every case, so the touched view still receives it.
        return super.dispatchTouchEvent( event );
    }


    /**
     * With permission, it fetches the last known location and hands the result to a MultiListener.
     * Without it, it asks for fine location with request code 1, which onRequestPermissionsResult
     * matches in order to call this method again after a grant.
     */
    public final void requestLastLocation() {
        boolean ready = NetworkUtils.hasLocationPermission(this);

        if(ready) {
            // getLastLocation completes asynchronously; the listener is scoped to this activity,
            // so it is removed when the activity stops.
            locationClient.getLastLocation()
                    .addOnSuccessListener(this, new MultiListener(this, 25));

        }else {
            ActivityCompat.requestPermissions(LocationSelect.this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1);
        }
    }

    /**
     * Animates to zoom 20 when zoom is true and to 15 otherwise. Before onMapReady sets map, it
     * only shows a toast, so callers don't need their own null check.
     */
    public final void moveCamera(LatLng latLng, boolean zoom) {
        if(map != null) {
            if(zoom) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20));
            }else {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
            }
        }else {
            Toast.makeText(this, "Map Not Ready, Please wait and try again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Geocodes the trimmed search text and moves the camera to the first match at zoom 15. Empty
     * input, no match or an IOException each end in a toast instead of a camera move.
     */
    public final void searchLocation() {
        String location = ((EditText) binding.f).getText().toString().trim();
        // Whitespace-only input counts as empty because of the trim above.
        if (location != null && !location.isEmpty()) {
            Geocoder geocoder = new Geocoder(this);
            try {
                // Asks for at most one result, so only the first match is ever used.
                List<Address> addressList = geocoder.getFromLocationName(location, 1);
                if (addressList != null && !addressList.isEmpty()) {
                    LatLng place = new LatLng(addressList.get(0).getLatitude(), addressList.get(0).getLongitude());
                    moveCamera(place, false);

                } else {
                    Toast.makeText(this, "No Place found!", Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Search failed, check the connection and try again", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this, "Type location name to search", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called when the map is ready.
     */
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // Placeholder position until the camera moves; onCameraMove then sets the marker to the
        // camera target.
        LatLng initialPosition = new LatLng(0, 0);

        MarkerOptions markerOptions = new MarkerOptions().position(initialPosition).title("Marked Location");
        marker = map.addMarker(markerOptions);

        // Dragging is off, so the marker's position changes only through onCameraMove.
        marker.setDraggable(false);

        requestLastLocation();

        // From here on, each camera movement, including the animations that moveCamera starts,
        // calls onCameraMove.
        map.setOnCameraMoveListener(this);

        ((Button) binding.e).setEnabled(true);
        ((Button) binding.e).setText("Set Location");
        ((FloatingActionButton) binding.c).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCameraMove() {
        // map and marker are both assigned in onMapReady before this listener is registered, so
        // neither is null when this runs.
        LatLng center = map.getCameraPosition().target;
        marker.setPosition(center);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Only request code 1, the one requestLastLocation uses, is handled; other codes are
        // ignored.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // A second check with ContextCompat guards the retry before
                    // requestLastLocation runs again.
                    if (ContextCompat.checkSelfPermission(LocationSelect.this,
                            android.Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        requestLastLocation();

                    }
                }
                return;
            }
        }
    }
}
