package com.baidu.mapapi.search.route;

/** Stand-in for Baidu's search service: receives a RoutePlanSearch's results. */
public interface OnGetRoutePlanResultListener {
    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);
}
