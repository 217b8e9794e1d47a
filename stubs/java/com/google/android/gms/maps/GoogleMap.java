// Stand-in for Google Maps' GoogleMap: the map renderer can't be had here. The map keeps its
// camera (moves land at once and tell the camera-move listener), makes markers that keep their
// state, and snapshots its plain view into a Bitmap (null while the view has no size).
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public final class GoogleMap {

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0));
    private OnCameraMoveListener cameraMoveListener;

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public void animateCamera(CameraUpdate update) {
        this.camera = update.position;
        if (this.cameraMoveListener != null) {
            this.cameraMoveListener.onCameraMove();
        }
    }

    public CameraPosition getCameraPosition() {
        return this.camera;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        this.cameraMoveListener = listener;
    }

    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = null;
        if (this.view.getWidth() > 0 && this.view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(this.view.getWidth(), this.view.getHeight(), Bitmap.Config.ARGB_8888);
            this.view.draw(new Canvas(bitmap));
        }
        callback.onSnapshotReady(bitmap);
    }
}
