package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/** Stand-in for Baidu's search service: a route's end, a position or a place in a city. */
public class PlanNode {
    LatLng location;
    String city;
    String place;

    public static PlanNode withLocation(LatLng location) {
        PlanNode node = new PlanNode();
        node.location = location;
        return node;
    }

    public static PlanNode withCityNameAndPlaceName(String city, String place) {
        PlanNode node = new PlanNode();
        node.city = city;
        node.place = place;
        return node;
    }
}
