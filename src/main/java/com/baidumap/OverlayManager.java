package com.baidumap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of overlays on one BaiduMap, made from getOverlayOptions(): adds them to the map and
 * zooms the map to span their markers. It is the map's marker-click listener.
 */
public abstract class OverlayManager implements OnMarkerClickListener {
    BaiduMap mBaiduMap;
    List<Object> mOverlayList = new ArrayList<Object>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        for (OverlayOptions option : getOverlayOptions()) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Object overlay : mOverlayList) {
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).position);
            }
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
    }

    /** A click on a marker is left to the map. */
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
