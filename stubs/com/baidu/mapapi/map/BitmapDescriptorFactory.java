package com.baidu.mapapi.map;

import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

import java.io.File;

/** Stand-in for the Baidu map SDK: icons decoded with Android's BitmapFactory. */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(BitmapFactory.decodeResource(SDKInitializer.context.getResources(), resourceId));
    }

    /** A full path. */
    public static BitmapDescriptor fromPath(String path) {
        return new BitmapDescriptor(BitmapFactory.decodeFile(path));
    }

    /** A file name in the app's files folder. */
    public static BitmapDescriptor fromFile(String fileName) {
        return fromPath(new File(SDKInitializer.context.getFilesDir(), fileName).getPath());
    }
}
