package com.norvinix.aboxa;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the Unity engine's part (its scripts' calls into MainActivity, which UnityHost
 * has started) and prints each message sent back to Unity. Run with `mvn test -Dtest=UnityHostExample`.
 */
public class UnityHostExample extends UnityHost {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        fix(116.404, 39.915);
        main.GetLL();
        runFor(0);

        main.AddMapOl("marker", "1", "Gate", "", "116.40,39.91", "", "open");
        main.AddMapOl("marker", "2", "Tower", "", "116.41,39.92", "", "");
        MainActivity.map_sfszfgw = "t";
        main.StartMap(15, "", 30, "", 0);
        pressReturn(openMap().get());
    }
}
