package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

/** Stand-in for Baidu's search service: a walking route. */
public class WalkingRouteLine extends RouteLine {
}
