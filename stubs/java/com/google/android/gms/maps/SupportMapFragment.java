// Stand-in for Google Maps' SupportMapFragment: the map renderer can't be had here. The
// fragment's view is a plain coloured View; getMapAsync hands the GoogleMap over that view to
// the callback on the main thread once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFFE8E4DA);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.map = new GoogleMap(view);
        deliver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.map = null;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        this.waiting.add(callback);
        deliver();
    }

    private void deliver() {
        if (this.map == null) {
            return;
        }
        GoogleMap ready = this.map;
        for (OnMapReadyCallback callback : this.waiting) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(ready));
        }
        this.waiting.clear();
    }
}
