package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Stand-in for Baidu's search service: a transit search's result (no transit search here). */
public class TransitRouteResult extends SearchResult {
}
