package com.baidu.mapapi;

import android.content.Context;

/** Stand-in for the Baidu map SDK's start-up: keeps the application context for the other stand-ins. */
public class SDKInitializer {
    public static Context context;

    public static void initialize(Context applicationContext) {
        context = applicationContext;
    }
}
