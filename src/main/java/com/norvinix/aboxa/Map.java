/*
 * Full-screen map that is configured entirely from MainActivity's static map_* fields and reports
 * back to Unity when closed. onCreate applies the title bar, the zoom controls, the gesture flags
 * and the zoom level. It then either tracks the live position with a location client or shows the
 * fixed position from map_locll, and it adds any marker overlays. When navigation is flagged, a
 * walking search is issued from onMapLoaded through initDaoHang, and the result is drawn by
 * MyWalkingRouteOverlay. The location listener adds up the distance walked, which the return
 * button sends to Unity. onDestroy resets part of the shared state so the next launch starts from
 * defaults.
 */
package com.norvinix.aboxa;

import static com.norvinix.aboxa.MainActivity.*;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapLoadedCallback;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidumap.OverlayManager;
import com.baidumap.WalkingRouteOverlay;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class Map extends Activity implements
        OnGetRoutePlanResultListener, OnMapLoadedCallback {

    RoutePlanSearch mSearch = null;
    TextView infoTv;
    MapView mMapView = null;
    BaiduMap mBaiduMap = null;
    UiSettings uisets=null;
    MyLocationConfiguration.LocationMode mCurrentMode;
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    SDKReceiver mReceiver;
    boolean isFirstLoc = true;
    Button returnBtn;
    RouteLine route = null;
    OverlayManager routeOverlay = null;
    /**
     * poi1 is the latest navigation fix and poi2 the one before it. Together they give the step
     * length and the polyline segment.
     */
    LatLng poi1;
    LatLng poi2=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.map);
        infoTv = (TextView) findViewById(R.id.tv_info);
        infoTv.setTextColor(android.graphics.Color.RED);
        returnBtn = (Button) findViewById(R.id.btn_return);
        if("t".equals(map_sfszbt)){
            setTitle(map_tlt);
            returnBtn.setText(map_btn);
        }
        returnBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // While navigating, the button clears the flag and sends the walked distance in
                // whole metres (21.9 sends "21"). Otherwise it sends "". Either way Unity gets
                // exactly one SetMapStr message before the activity finishes.
                if ("t".equals(map_sfdhbz)) {
                    map_sfdhbz = "f";
                    UnityPlayer.UnitySendMessage("MosInterface", "SetMapStr", Integer.toString((int)map_dhdistance));
                } else {
                    UnityPlayer.UnitySendMessage("MosInterface", "SetMapStr", "");
                }
                finish();
            }
        });

        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setOnMapLoadedCallback(this);
        if("t".equals(map_zcshow)){
            mMapView.showZoomControls(true);
        }else if("f".equals(map_zcshow)){
            mMapView.showZoomControls(false);
        }
        uisets=mBaiduMap.getUiSettings();
        // Compass and all gestures are enabled first as defaults, so a flag that is neither "t"
        // nor "f" leaves them on.
        uisets.setCompassEnabled(true);//指南针
        uisets.setAllGesturesEnabled(true);//全部手势
        if("t".equals(map_ce)){
            uisets.setCompassEnabled(true);
        }else if("f".equals(map_ce)){
            uisets.setCompassEnabled(false);
        }
        // map_age takes precedence. The four single-gesture flags are consulted only when map_age
        // is neither "t" nor "f".
        if("t".equals(map_age)){
            uisets.setAllGesturesEnabled(true);
        }else if("f".equals(map_age)){
            uisets.setAllGesturesEnabled(false);
        }else{
            if("t".equals(map_oge)){
                uisets.setOverlookingGesturesEnabled(true);//俯视手势
            }else if("f".equals(map_oge)){
                uisets.setOverlookingGesturesEnabled(false);
            }
            if("t".equals(map_rge)){
                uisets.setRotateGesturesEnabled(true);//旋转手势
            }else if("f".equals(map_rge)){
                uisets.setRotateGesturesEnabled(false);
            }
            if("t".equals(map_sge)){
                uisets.setScrollGesturesEnabled(true);//滑动手势
            }else if("f".equals(map_sge)){
                uisets.setScrollGesturesEnabled(false);
            }
            if("t".equals(map_zge)){
                uisets.setZoomGesturesEnabled(true);//缩放手势
            }else if("f".equals(map_zge)){
                uisets.setZoomGesturesEnabled(false);
            }
        }
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(map_zoom);
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        // initDaoHang calls mSearch without a null check, so a route search works only when
        // map_sfdhbz was "t" at this point.
        if ("t".equals(map_sfdhbz)) {
            mSearch = RoutePlanSearch.newInstance();
            mSearch.setOnGetRoutePlanResultListener(this);
        }
        // An empty map_locll means the device's live position is followed, refreshed every 5 s by
        // the client started below.
        if("".equals(map_locll)){

            mCurrentMode = LocationMode.FOLLOWING;
            mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                    mCurrentMode, true, null));
            mBaiduMap.setMyLocationEnabled(true);
            mLocClient = new LocationClient(this);
            mLocClient.registerLocationListener(myListener);
            LocationClientOption lcoption = new LocationClientOption();
            // A non-empty map_locpp is a file path used as the location icon. Otherwise null is
            // passed.
            if(!"".equals(map_locpp)){
                BitmapDescriptor bitmap=BitmapDescriptorFactory.fromPath(map_locpp);
                mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                        mCurrentMode, true, bitmap));
            }else{
                mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                        mCurrentMode, true, null));
            }
            mBaiduMap.setMyLocationEnabled(true);
            lcoption.setOpenGps(true);
            lcoption.setCoorType("bd09ll");
            lcoption.setScanSpan(5000);
            mLocClient.setLocOption(lcoption);
            mLocClient.start();
        }else{
            // Otherwise the location dot is placed once at map_locll, and no location client is
            // created.
            mCurrentMode = LocationMode.FOLLOWING;
            float lc_ac=100;
            float lc_dir=0;
            String[] locpsstr;
            double lcll_lon=0;
            double lcll_lat=0;
            // map_locps is "accuracy,direction". Parsing stops at the first bad number and keeps
            // whatever parsed before it, so "35,x" gives accuracy 35 and direction 0.
            if(!"".equals(map_locps)){
                locpsstr=map_locps.split(",");
                try{
                    if(locpsstr.length>0){
                        lc_ac=Float.parseFloat(locpsstr[0]);
                    }
                    if(locpsstr.length>1){
                        lc_dir=Float.parseFloat(locpsstr[1]);
                    }
                }catch (Exception ex){

                }
            }
            // map_locll is "lon,lat". A failed parse leaves 0, so a bad string puts the dot at
            // 0,0.
            locpsstr=map_locll.split(",");
            try{
                if(locpsstr.length>0){
                    lcll_lon=Double.parseDouble(locpsstr[0]);
                }
                if(locpsstr.length>1){
                    lcll_lat=Double.parseDouble(locpsstr[1]);
                }
            }catch (Exception ex){

            }
            if(!"".equals(map_locpp)){
                BitmapDescriptor bitmap=BitmapDescriptorFactory.fromPath(map_locpp);
                mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                        mCurrentMode, true, bitmap));
            }else{
                mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                        mCurrentMode, true, null));
            }
            mBaiduMap.setMyLocationEnabled(true);
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(lc_ac)
                    .direction(lc_dir)
                    .longitude(lcll_lon)
                    .latitude(lcll_lat).build();
            mBaiduMap.setMyLocationData(locData);
        }

        // The flag is cleared first, so the markers are added once per time it is set.
        if("t".equals(map_sfszfgw)){
            map_sfszfgw="f";
            for(int i=0;i<map_ols.size();i++){
                String[] olsarr=map_ols.get(i).split("-");
                // Entries need at least 5 fields, and only the "marker" type is handled. Field 3
                // is not read here.
                if(olsarr.length>=5){
                    Bundle bund=new Bundle();
                    if("marker".equals(olsarr[0])){
                        bund.putString("id", olsarr[1]);
                        double llon=0;
                        double llat=0;
                        if(!"".equals(olsarr[4])){
                            try{
                                String[] llarr=olsarr[4].split(",");
                                llon=Double.parseDouble(llarr[0]);
                                llat=Double.parseDouble(llarr[1]);
                            }catch (Exception ex){

                            }
                        }
                        // LatLng takes latitude first, while the stored string is "lon,lat".
                        LatLng point = new LatLng(llat, llon);
                        BitmapDescriptor bitmap;
                        if(olsarr.length>5 && !("".equals(olsarr[5]))){
                            bitmap = BitmapDescriptorFactory.fromPath(olsarr[5]);
                        }else{
                            // Without an icon path in field 5, a bundled drawable is used.
                            bitmap = BitmapDescriptorFactory.fromResource(R.drawable.graybk1);
                        }
                        if(olsarr.length>6 && !("".equals(olsarr[6]))){
                            bund.putString("acts",olsarr[6]);
                        }
                        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
                        Marker marker=(Marker)mBaiduMap.addOverlay(option);
                        // A text overlay at the same point carries the title from field 2. It is
                        // drawn in semi-transparent red at size 28 on a transparent background.
                        option=new TextOptions().bgColor(android.graphics.Color.TRANSPARENT).fontSize(28).fontColor(0x88FF0000).position(point);
                        if(!"".equals(olsarr[2])){
                            ((TextOptions)option).text(olsarr[2]);
                        }
                        mBaiduMap.addOverlay(option);
                        // The bundle carries the id and, if present, the acts string, so a marker
                        // click handler can identify the marker.
                        marker.setExtraInfo(bund);
                    }
                }
            }
        }
        // Receives the SDK's key-check and network broadcasts and shows the error in infoTv.
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        iFilter.addAction("permission check ok");
        mReceiver = new SDKReceiver();
        registerReceiver(mReceiver, iFilter);
    }

    @Override
    public void onMapLoaded() {
        initDaoHang();
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // A null result shows the toast and returns. A non-null error also shows the toast but
        // goes on to the checks below.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
            if (result == null) {
                return;
            }
        }
        // With an ambiguous address nothing is drawn. Any other error also falls past the next
        // block without drawing.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 起终点或途经点地址有歧义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            WalkingRouteOverlay overlay = new MyWalkingRouteOverlay(mBaiduMap);
            mBaiduMap.setOnMarkerClickListener(overlay);
            routeOverlay = overlay;
            // Only the first route line is drawn, and zoomToSpan fits the camera to it.
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
    }
    /**
     * Issues one walking search per navigation session and clears map_sfdhhz so a later map load
     * does not search again.
     */
    private void initDaoHang(){
        if("t".equals(map_sfdhhz)){
            // Type "5" does no search and keeps map_sfdhhz set. That mode only traces the path in
            // the location listener.
            if(!"5".equals(map_dhtp)){
                map_sfdhhz="f";
                route = null;
                // Types pick the endpoint forms. "1" is coordinates to coordinates, "2"
                // coordinates to a place name, "3" a place name to coordinates, and "4" a place
                // name to a place name. Coordinates are "lon,lat" strings, and place names are
                // looked up in the matching city field.
                if("1".equals(map_dhtp)){
                    String qdjwdzu[]=map_dhqdm.split(",");
                    double qdjwdzujd=Double.parseDouble(qdjwdzu[0]);
                    double qdjwdzuwd=Double.parseDouble(qdjwdzu[1]);
                    String zdjwdzu[]=map_dhzdm.split(",");
                    double zdjwdzujd=Double.parseDouble(zdjwdzu[0]);
                    double zdjwdzuwd=Double.parseDouble(zdjwdzu[1]);
                    PlanNode stNode = PlanNode.withLocation(new LatLng(qdjwdzuwd,qdjwdzujd));
                    PlanNode enNode = PlanNode.withLocation(new LatLng(zdjwdzuwd,zdjwdzujd));
                    mSearch.walkingSearch((new WalkingRoutePlanOption())
                            .from(stNode)
                            .to(enNode));
                }
                if("2".equals(map_dhtp)){
                    String qdjwdzu[]=map_dhqdm.split(",");
                    double qdjwdzujd=Double.parseDouble(qdjwdzu[0]);
                    double qdjwdzuwd=Double.parseDouble(qdjwdzu[1]);
                    PlanNode stNode = PlanNode.withLocation(new LatLng(qdjwdzuwd,qdjwdzujd));
                    PlanNode enNode = PlanNode.withCityNameAndPlaceName(map_dhzdcs,map_dhzdm);
                    mSearch.walkingSearch((new WalkingRoutePlanOption())
                            .from(stNode)
                            .to(enNode));
                }
                if("3".equals(map_dhtp)){
                    String zdjwdzu[]=map_dhzdm.split(",");
                    double zdjwdzujd=Double.parseDouble(zdjwdzu[0]);
                    double zdjwdzuwd=Double.parseDouble(zdjwdzu[1]);
                    PlanNode stNode = PlanNode.withCityNameAndPlaceName(map_dhqdcs, map_dhqdm);
                    PlanNode enNode = PlanNode.withLocation(new LatLng(zdjwdzuwd,zdjwdzujd));
                    mSearch.walkingSearch((new WalkingRoutePlanOption())
                            .from(stNode)
                            .to(enNode));
                }
                if("4".equals(map_dhtp)){
                    PlanNode stNode = PlanNode.withCityNameAndPlaceName(map_dhqdcs, map_dhqdm);
                    PlanNode enNode = PlanNode.withCityNameAndPlaceName(map_dhzdcs, map_dhzdm);
                    mSearch.walkingSearch((new WalkingRoutePlanOption())
                            .from(stNode)
                            .to(enNode));
                }
            }
        }
    }
    /**
     * Supplies custom start and end icons from the image paths set by SetMapNavi.
     */
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {
        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }
        @Override
        public BitmapDescriptor getStartMarker() {
            if ("".equals(map_dhqdimg) == false) {
                String imgPath=map_dhqdimg;
                // The path is cleared after the first use, so later calls return null.
                map_dhqdimg="";
                return BitmapDescriptorFactory.fromFile(imgPath);
            }else{
                return null;
            }
        }
        @Override
        public BitmapDescriptor getTerminalMarker() {
            if ("".equals(map_dhzdimg) == false) {
                String imgPath=map_dhzdimg;
                map_dhzdimg="";
                return BitmapDescriptorFactory.fromFile(imgPath);
            }else{
                return null;
            }
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Gesture flags, zoom (back to 15), the title bar and overlays are reset. Navigation,
        // location and zoom-control fields keep their values for the next launch.
        map_ce="";
        map_oge="";
        map_rge="";
        map_sge="";
        map_zge="";
        map_age="";
        map_zoom=15.0f;
        map_sfszbt="f";
        map_tlt="";
        map_btn="";
        map_ols.clear();
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // Pairs with the registerReceiver at the end of onCreate.
        unregisterReceiver(mReceiver);
        if(mBaiduMap!=null){
            mBaiduMap.clear();
        }
        // The MapView is destroyed last and the references nulled. The location listener checks
        // mMapView for null, so fixes that arrive later are ignored.
        mMapView.onDestroy();
        mBaiduMap=null;
        mMapView=null;
    }

    public class SDKReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            String s = intent.getAction();
            if (s.equals("permission check error")) {
                infoTv.setText("key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
            } else if (s.equals("network error")) {
                infoTv.setText("网络出错");
            } else if (s
                    .equals("permission check ok")) {
                // A successful key check needs no message.
                ;
            }
        }
    }

    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // In navigation types "1" to "4" the location dot is not moved, so the searched route
            // stays as drawn. It moves when not navigating or in type "5".
            if(!"t".equals(map_sfdhbz) || "5".equals(map_dhtp)) {
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(100)
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
            }
            if("t".equals(map_sfdhbz)){
                // The previous fix shifts into poi2 before poi1 takes the new one.
                poi2=poi1;
                poi1=new LatLng(location.getLatitude(),location.getLongitude());
                //起始点
                if(poi2==null){
                    // On the first fix both points are equal, so the step length is 0 and no
                    // segment is drawn.
                    poi2=poi1;
                }
                List<LatLng> points = new ArrayList<LatLng>();
                points.add(poi1);
                if(!poi2.equals(poi1)){
                    //终点
                    points.add(poi2);
                }
                // Steps of 5 m or less are dropped to keep jitter out of the total. Steps of 12 m,
                // 3 m and 8 m add up to 20.
                double tdis=DistanceUtil.getDistance(poi1,poi2);
                if(tdis>5){
                    map_dhdistance+=tdis;
                }
                // In tracking mode, each step with two distinct points adds a blue segment from
                // the previous fix to the current one.
                if("5".equals(map_dhtp)){
                    if(points.size()>1){
                        //构建折线的Option对象
                        OverlayOptions ooPolyline = new PolylineOptions().width(10).color(android.graphics.Color.BLUE).points(points);
                        //在地图上添加折线Option，用于显示
                        mBaiduMap.addOverlay(ooPolyline);
                    }
                }
            }
        }
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
}
