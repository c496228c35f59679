package com.norvinix.aboxa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the Unity engine's part (its scripts' calls into MainActivity) and prints each
 * message sent back to Unity. Run with `mvn test -Dtest=UnityHostExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.404);
        fix.setLatitude(39.915);
        fix.setAccuracy(20);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.GetLL();
        shadowOf(Looper.getMainLooper()).idle();

        main.AddMapOl("marker", "1", "Gate", "", "116.40,39.91", "", "open");
        main.AddMapOl("marker", "2", "Tower", "", "116.41,39.92", "", "");
        MainActivity.map_sfszfgw = "t";
        main.StartMap(15, "", 30, "", 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        Map map = Robolectric.buildActivity(Map.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        map.findViewById(R.id.btn_return).performClick();
    }
}
