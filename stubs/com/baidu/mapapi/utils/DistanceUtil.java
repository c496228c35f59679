package com.baidu.mapapi.utils;

import android.location.Location;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for the Baidu map SDK: distances, handed on to Android's Location. */
public class DistanceUtil {
    /** Meters between the two points. */
    public static double getDistance(LatLng from, LatLng to) {
        float[] results = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }
}
