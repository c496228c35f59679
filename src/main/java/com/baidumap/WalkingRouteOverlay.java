/*
 * Turns one walking route into overlay options for OverlayManager.addToMap: a line of width 10
 * through every point of the route, then a marker on its first point and one on its last. setData
 * must come before addToMap, because getOverlayOptions reads the route it holds.
 */
package com.baidumap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.norvinix.aboxa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A walking route: its path as a line, with a start and an end marker. Subclasses give the markers'
 * icons; where they give none, icon_st and icon_en are used.
 */
public class WalkingRouteOverlay extends OverlayManager {
    private WalkingRouteLine mRouteLine;

    public WalkingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(WalkingRouteLine line) {
        mRouteLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        // The route needs at least one point for get(0) below; with a single point, both markers
        // stand on it.
        List<LatLng> points = mRouteLine.points;
        options.add(new PolylineOptions().width(10).color(0xAA00AA00).points(points));
        BitmapDescriptor start = getStartMarker();
        BitmapDescriptor end = getTerminalMarker();
        // A null from getStartMarker or getTerminalMarker falls back to the bundled icon_st or
        // icon_en.
        options.add(new MarkerOptions().position(points.get(0))
                .icon(start != null ? start : BitmapDescriptorFactory.fromResource(R.drawable.icon_st)));
        options.add(new MarkerOptions().position(points.get(points.size() - 1))
                .icon(end != null ? end : BitmapDescriptorFactory.fromResource(R.drawable.icon_en)));
        return options;
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }
}
