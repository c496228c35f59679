package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/** Stand-in for the Baidu map SDK: a change of the map's view, a zoom level or a box to span. */
public class MapStatusUpdate {
    public final float zoom;
    public final LatLngBounds bounds;

    MapStatusUpdate(float zoom, LatLngBounds bounds) {
        this.zoom = zoom;
        this.bounds = bounds;
    }
}
