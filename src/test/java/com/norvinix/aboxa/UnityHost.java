package com.norvinix.aboxa;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Plays the Unity game's part for the tests: MainActivity as the game starts it, and its Map. */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityHost {
    MainActivity main;

    @Before
    public void startGame() {
        // MainActivity's statics outlive a test in Robolectric's class loader.
        MainActivity.map_sfdhbz = "f";
        MainActivity.map_sfdhhz = "f";
        MainActivity.map_locps = "";
        MainActivity.map_zcshow = "";
        MainActivity.map_sfszbt = "f";
        MainActivity.map_ols.clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Gives the device a GPS fix, or none when lon is NaN. */
    static void fix(double lon, double lat) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(lon);
        fix.setLatitude(lat);
        fix.setAccuracy(20);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Double.isNaN(lon) ? null : fix);
    }

    /** Writes a 7 x 5 PNG and gives its path. */
    static String iconFile(File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getPath();
    }

    static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** The Map that MainActivity's StartMap started, shown and loaded. */
    ActivityController<Map> openMap() {
        ActivityController<Map> map = Robolectric.buildActivity(Map.class, shadowOf(main).getNextStartedActivity()).setup();
        runFor(0);
        return map;
    }

    static void pressReturn(Map map) {
        map.findViewById(R.id.btn_return).performClick();
    }

    /** Presses the return button and lets the Map close. */
    static void close(ActivityController<Map> map) {
        pressReturn(map.get());
        map.pause().stop().destroy();
    }

    /** The messages sent to Unity, as "object.method: text". */
    static List<String> unity() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            if (item.type == Log.INFO) {
                messages.add(item.msg);
            }
        }
        return messages;
    }
}
