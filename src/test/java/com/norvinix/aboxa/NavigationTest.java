package com.norvinix.aboxa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.location.Address;
import android.location.Location;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLngBounds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

public class NavigationTest extends UnityHost {
    @Test
    public void aSearchBetweenPositionsDrawsTheRouteWithItsImagesAndZoomsToIt() throws Exception {
        // The start image is named by file, so it is written into the app's files folder, where
        // BitmapDescriptorFactory.fromFile reads.
        iconFile(new File(RuntimeEnvironment.getApplication().getFilesDir(), "qd.png"));
        fix(116.50, 40.00);
        main.SetMapNavi("1", "116.40,39.91", "116.42,39.93", "qd.png", "", "", "");
        main.StartMap(15, "", 30, "", 0);
        BaiduMap map = openMap().get().mBaiduMap;
        // A route shows no location dot, even though a fix is present.
        assertNull(map.myLocationData);
        // Overlays come in WalkingRouteOverlay's order: line, start marker, end marker.
        PolylineOptions line = (PolylineOptions) map.overlays.get(0);
        assertEquals(39.91, line.points.get(0).latitude, 1e-9);
        assertEquals(116.42, line.points.get(1).longitude, 1e-9);
        Marker start = (Marker) map.overlays.get(1);
        Marker end = (Marker) map.overlays.get(2);
        assertEquals(7, start.icon.bitmap.getWidth());
        // 7 is the written qd.png; the end, given no image, gets the 24-pixel-wide default.
        assertEquals(24, end.icon.bitmap.getWidth());
        assertEquals(39.93, end.position.latitude, 1e-9);
        assertEquals("", MainActivity.map_dhqdimg);
        // The span is zoomToSpan's box over both markers: southwest latitude 39.91 from the start,
        // northeast longitude 116.42 from the end.
        LatLngBounds span = map.mapStatus.bounds;
        assertEquals(39.91, span.southwest.latitude, 1e-9);
        assertEquals(116.42, span.northeast.longitude, 1e-9);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aSearchBetweenPlacesFindsThemWithTheGeocoder() {
        Address gate = new Address(Locale.CHINA);
        gate.setLatitude(31.23);
        gate.setLongitude(121.47);
        main.SetMapNavi("4", "Bund", "Gate", "", "", "Shanghai", "Shanghai");
        main.StartMap(15, "116.40,39.91", 30, "", 0);
        // Built step by step rather than with openMap, so the geocoder's answer can be set after
        // create makes it.
        ActivityController<Map> created = Robolectric.buildActivity(Map.class, shadowOf(main).getNextStartedActivity()).create();
        shadowOf(created.get().mSearch.geocoder).setFromLocation(Collections.singletonList(gate));
        BaiduMap map = created.start().postCreate(null).resume().visible().get().mBaiduMap;
        runFor(0);
        PolylineOptions line = (PolylineOptions) map.overlays.get(0);
        assertEquals(31.23, line.points.get(0).latitude, 1e-9);
        assertEquals(121.47, line.points.get(1).longitude, 1e-9);
        // Both names resolve to the one address, giving the line and its two markers.
        assertEquals(3, map.overlays.size());
    }

    @Test
    public void aSearchWithNoResultSaysSoAndDrawsNothing() {
        // With no addresses set on the geocoder, the name Nowhere finds nothing.
        main.SetMapNavi("2", "116.40,39.91", "Nowhere", "", "", "", "Atlantis");
        main.StartMap(15, "116.40,39.91", 30, "", 0);
        BaiduMap map = openMap().get().mBaiduMap;
        assertEquals("抱歉，未找到结果", ShadowToast.getTextOfLatestToast());
        assertTrue(map.overlays.isEmpty());
    }

    @Test
    public void trackingDrawsEachStepAndReturnsTheDistanceOverFiveMeterSteps() {
        fix(116.400, 39.900);
        main.SetMapNavi("5", "", "", "", "", "", "");
        main.StartMap(15, "", 30, "", 0);
        ActivityController<Map> map = openMap();
        BaiduMap baiduMap = map.get().mBaiduMap;
        assertTrue(baiduMap.overlays.isEmpty());
        runFor(5000);
        // 0.00003 degrees north is about 3.3 m, under five meters, so this step is not counted.
        // The next step, to 39.901, is about 108 m and is counted.
        fix(116.400, 39.90003);
        runFor(5000);
        fix(116.400, 39.901);
        runFor(5000);
        assertEquals(3, baiduMap.overlays.size());
        assertEquals(255, Color.alpha(((PolylineOptions) baiduMap.overlays.get(2)).color));
        assertEquals(39.901, baiduMap.myLocationData.latitude, 1e-9);
        float[] step = new float[1];
        Location.distanceBetween(39.90003, 116.400, 39.901, 116.400, step);
        // The first press sends the tracked distance, cut to whole meters as (int) does; the
        // second sends an empty SetMapStr, as a plain return does.
        pressReturn(map.get());
        pressReturn(map.get());
        assertEquals(Arrays.asList("MosInterface.SetMapStr: " + (int) step[0], "MosInterface.SetMapStr: "), unity());
    }
}
