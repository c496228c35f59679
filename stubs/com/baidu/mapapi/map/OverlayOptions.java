package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK: what an overlay is made from. */
public interface OverlayOptions {
}
