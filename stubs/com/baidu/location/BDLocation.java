package com.baidu.location;

import android.location.Location;

/** Stand-in for the Baidu location SDK: one fix of the device, with no coordinate conversion. */
public class BDLocation {
    private final Location fix;

    BDLocation(Location fix) {
        this.fix = fix;
    }

    public double getLongitude() {
        return fix.getLongitude();
    }

    public double getLatitude() {
        return fix.getLatitude();
    }

    /** The fix's accuracy in meters. */
    public float getRadius() {
        return fix.getAccuracy();
    }
}
