package com.norvinix.aboxa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.UiSettings;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;

public class MapTest extends UnityHost {
    @Test
    public void aFixedPositionShowsOneDotWithAccuracyAndDirection() {
        // The test expects 50 to become the dot's accuracy and, for the non-numeric x, a direction
        // of 0.
        MainActivity.map_locps = "50,x";
        main.StartMap(14, "116.40,39.91", 30, "", 0);
        BaiduMap map = openMap().get().mBaiduMap;
        // A live fix elsewhere and ten seconds of scans must not move the dot off the position
        // given to StartMap.
        fix(116.5, 40.0);
        runFor(10000);
        MyLocationData dot = map.myLocationData;
        assertEquals(39.91, dot.latitude, 1e-9);
        assertEquals(116.40, dot.longitude, 1e-9);
        assertEquals(50, dot.accuracy, 0);
        assertEquals(0, dot.direction, 0);
        assertEquals(14, map.mapStatus.zoom, 0);
        assertTrue(map.myLocationEnabled);
        assertNull(map.myLocationConfiguration.customMarker);
    }

    @Test
    public void anEmptyPositionFollowsLiveFixesEveryFiveSecondsWithTheGivenIcon() throws Exception {
        fix(116.40, 39.91);
        main.StartMap(12, "", 30, iconFile(new File("target/dot.png")), 0);
        ActivityController<Map> screen = openMap();
        BaiduMap map = screen.get().mBaiduMap;
        assertEquals(39.91, map.myLocationData.latitude, 1e-9);
        fix(116.41, 39.92);
        // Four seconds after the fix changes, the dot still holds the old one; it moves at the
        // five-second mark.
        runFor(4000);
        assertEquals(39.91, map.myLocationData.latitude, 1e-9);
        runFor(1000);
        assertEquals(39.92, map.myLocationData.latitude, 1e-9);
        assertEquals(116.41, map.myLocationData.longitude, 1e-9);
        // 7 is the width of iconFile's 7 x 5 PNG, so the dot uses the given file.
        assertEquals(7, map.myLocationConfiguration.customMarker.bitmap.getWidth());
        close(screen);
        assertFalse(screen.get().mLocClient.isStarted());
    }

    @Test
    public void settingsOverrideTheDefaultsAndAllGesturesOverrideEachGesture() {
        main.SetMapCe("f");
        // x is neither t nor f; with it, the test expects overlooking, scroll and zoom to stay on
        // while rotate is off.
        main.SetMapAge("x");
        main.SetMapRge("f");
        main.SetMapSge("t");
        main.SetMapZcShow("f");
        main.StartMap(12, "116.40,39.91", 30, "", 0);
        ActivityController<Map> first = openMap();
        UiSettings ui = first.get().mBaiduMap.getUiSettings();
        assertFalse(ui.compass);
        assertFalse(ui.rotate);
        assertTrue(ui.overlooking && ui.scroll && ui.zoom);
        assertFalse(first.get().mMapView.zoomControlsShown);
        close(first);

        // The second opening expects the compass back on, because closing emptied its f. It also
        // expects every gesture off: an f for all gestures wins over the t given to SetMapSge.
        main.SetMapAge("f");
        main.SetMapSge("t");
        main.StartMap(12, "116.40,39.91", 30, "", 0);
        ui = openMap().get().mBaiduMap.getUiSettings();
        assertTrue(ui.compass);
        assertFalse(ui.overlooking || ui.rotate || ui.scroll || ui.zoom);
    }

    @Test
    public void markerEntriesAreShownOncePerFlag() throws Exception {
        main.AddMapOl("marker", "7", "Gate", "", "116.40,39.91", iconFile(new File("target/gate.png")), "go");
        main.AddMapOl("marker", "8", "", "", "116.41", "", "");
        main.AddMapOl("circle", "9", "Ring", "", "116.42,39.93", "", "");
        MainActivity.map_ols.add("marker-10-Short-");
        // This t lets the first opening draw the entries. The second opening, without it set
        // again, must draw nothing, not even the entry added in between.
        MainActivity.map_sfszfgw = "t";
        main.StartMap(12, "116.40,39.91", 30, "", 0);
        BaiduMap map = openMap().get().mBaiduMap;
        // Of the four overlays, the test checks the first three: the Gate marker, its label and
        // the marker of entry 8.
        assertEquals(4, map.overlays.size());
        Marker gate = (Marker) map.overlays.get(0);
        assertEquals(39.91, gate.position.latitude, 1e-9);
        assertEquals(116.40, gate.position.longitude, 1e-9);
        assertEquals(7, gate.icon.bitmap.getWidth());
        assertEquals("7", gate.extraInfo.getString("id"));
        assertEquals("go", gate.extraInfo.getString("acts"));
        assertEquals("Gate", ((TextOptions) map.overlays.get(1)).text);
        Marker plain = (Marker) map.overlays.get(2);
        assertEquals(116.41, plain.position.longitude, 1e-9);
        // Entry 8 gives only a longitude, so its latitude is expected as 0. With no icon path it
        // gets the 24-pixel-wide default, and with no acts that key is absent.
        assertEquals(0, plain.position.latitude, 0);
        assertEquals(24, plain.icon.bitmap.getWidth());
        assertNull(plain.extraInfo.getString("acts"));

        main.AddMapOl("marker", "11", "Again", "", "116.40,39.91", "", "");
        main.StartMap(12, "116.40,39.91", 30, "", 0);
        assertTrue(openMap().get().mBaiduMap.overlays.isEmpty());
    }

    @Test
    public void theTitleBarShowsTheGivenTitleAndButton() {
        main.SetMapTltBar("Route", "Back");
        main.StartMap(12, "116.40,39.91", 30, "", 0);
        Map map = openMap().get();
        assertEquals("Route", map.getTitle().toString());
        assertEquals("Back", ((Button) map.findViewById(R.id.btn_return)).getText().toString());
    }

    @Test
    public void sdkErrorsShowInRed() {
        main.StartMap(12, "116.40,39.91", 30, "", 0);
        Map map = openMap().get();
        TextView info = (TextView) map.findViewById(R.id.tv_info);
        // runFor(0) lets each broadcast reach the Map on the main looper before the text is read;
        // the second error's text replaces the first, in red.
        map.sendBroadcast(new Intent("permission check error"));
        runFor(0);
        assertTrue(info.getText().toString().startsWith("key 验证出错"));
        map.sendBroadcast(new Intent("network error"));
        runFor(0);
        assertEquals("网络出错", info.getText().toString());
        assertEquals(Color.RED, info.getCurrentTextColor());
    }

    @Test
    public void returnWithoutNavigationSendsNothingClosesAndResetsTheDisplay() {
        main.SetMapCe("f");
        main.SetMapTltBar("Route", "Back");
        main.StartMap(12, "116.40,39.91", 30, "", 0);
        ActivityController<Map> map = openMap();
        close(map);
        assertTrue(map.get().isFinishing());
        assertTrue(((MapView) map.get().findViewById(R.id.bmapView)).destroyed);
        // Without navigation, the only message to Unity is an empty SetMapStr.
        assertEquals(Arrays.asList("MosInterface.SetMapStr: "), unity());
        // Closing resets the display settings: zoom to 15 though 12 was given, and the compass
        // setting to empty.
        assertEquals(15, MainActivity.map_zoom, 0);
        assertEquals("", MainActivity.map_ce);
        assertEquals("f", MainActivity.map_sfszbt);
    }
}
