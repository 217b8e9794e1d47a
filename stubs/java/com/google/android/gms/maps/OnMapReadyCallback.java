// Stand-in for Google Maps' OnMapReadyCallback: told by SupportMapFragment.getMapAsync that the
// map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
