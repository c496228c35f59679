package com.baidu.mapapi.search.core;

/** Stand-in for Baidu's search service: a result's outcome. */
public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_ROURE_ADDR }

    public ERRORNO error;
}
