package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for Baidu's search service: a driving search's result (no driving search here). */
public class DrivingRouteResult extends SearchResult {
}
