package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Baidu map SDK's view, a renderer: a plain View holding its BaiduMap, drawing nothing. */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap();
    public boolean zoomControlsShown = true;
    public boolean destroyed;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        destroyed = true;
    }
}
