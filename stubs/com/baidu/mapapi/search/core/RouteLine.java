package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Baidu's search service: a route, the points of its path from start to end. */
public class RouteLine {
    public final List<LatLng> points = new ArrayList<LatLng>();
}
