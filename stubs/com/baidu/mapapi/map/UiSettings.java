package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK: the map's controls and gestures, each a flag. */
public class UiSettings {
    /**
     * Flags are only stored here; the SDK's setters also change the shown map.
     */
    public boolean compass = true, overlooking = true, rotate = true, scroll = true, zoom = true;

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        overlooking = rotate = scroll = zoom = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlooking = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotate = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scroll = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoom = enabled;
    }
}
