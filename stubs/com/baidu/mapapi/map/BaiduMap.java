package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's map, a renderer: it keeps what it is given and draws nothing.
 * A marker's overlay is a Marker; any other overlay is its options.
 */
public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public final List<Object> overlays = new ArrayList<Object>();
    private final UiSettings uiSettings = new UiSettings();
    public MapStatusUpdate mapStatus;
    public MyLocationConfiguration myLocationConfiguration;
    public boolean myLocationEnabled;
    public MyLocationData myLocationData;
    public OnMarkerClickListener markerClickListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public Object addOverlay(OverlayOptions options) {
        Object overlay = options instanceof MarkerOptions ? new Marker((MarkerOptions) options) : options;
        overlays.add(overlay);
        return overlay;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** The map counts as loaded at once: the callback runs next on the main thread. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void clear() {
        overlays.clear();
    }
}
