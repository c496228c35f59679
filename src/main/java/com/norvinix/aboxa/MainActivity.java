/*
 * Bridges a Unity scene to native location and map features: Unity calls the public instance
 * methods, and the results go back through UnityPlayer.UnitySendMessage to the "MosInterface"
 * object. GetLL starts the location client, and the listener sends one "longitude,latitude" string
 * per request before stopping the client again. The setters and StartMap only write the public
 * static map_* fields and then launch the Map activity. Map reads those fields in its own
 * onCreate, so every setter must be called before StartMap for its value to take effect.
 */
package com.norvinix.aboxa;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Set in onCreate and used by StartMap as the context for the Map intent.
     */
    private Context mContext = null;
    private LocationClient loc_client;
    /**
     * Holds the last fix as "longitude,latitude". It stays empty until a real fix arrives, so a
     * null callback before then sends "" to Unity.
     */
    private String loc_lastll="";
    public MyLocationListenner loc_listener = new MyLocationListenner();
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location){
            if(location==null)
            {
                SetLL(loc_lastll);
            }else{
                // Longitude comes first, which is the order Map expects when it splits map_locll
                // on ",".
                loc_lastll=location.getLongitude()+","+location.getLatitude();
                SetLL(loc_lastll);
            }
            // Stopping after every callback makes each GetLL produce exactly one SetLL message,
            // whether or not the fix was valid.
            loc_client.stop();
        }
        public void onReceivePoi(BDLocation poiLocation){
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        loc_client = new LocationClient(this);
        loc_client.registerLocationListener(loc_listener);
        LocationClientOption lcoption = new LocationClientOption();
        lcoption.setOpenGps(true);
        // The "bd09ll" coordinate type matches what Map asks for, so a position sent back to Unity
        // can be passed to StartMap without conversion.
        lcoption.setCoorType("bd09ll");
        lcoption.setProdName("main");
        lcoption.setScanSpan(2000);
        loc_client.setLocOption(lcoption);
    }
    /**
     * Joins the fields with "-", and Map splits them back by position: type, id, title, ps,
     * "lon,lat", icon path, acts. No field may contain "-" or every later field shifts.
     */
    public void AddMapOl(String tp,String id,String tlt,String ps,String ll,String pp,String acts){
        map_ols.add(tp+"-"+id+"-"+tlt+"-"+ps+"-"+ll+"-"+pp+"-"+acts);
    }
    public void SetMapAge(String ge){
        map_age=ge;
    }
    public void SetMapCe(String ge){
        map_ce=ge;
    }
    public void SetMapOge(String ge){
        map_oge=ge;
    }
    public void SetMapRge(String ge){
        map_rge=ge;
    }
    public void SetMapSge(String ge){
        map_sge=ge;
    }
    public void SetMapZge(String ge){
        map_zge=ge;
    }
    public void SetMapZcShow(String sh){
        map_zcshow=sh;
    }
    /**
     * Setting both flags to "t" and zeroing the distance starts a new navigation session; tp
     * selects the route kind ("1" to "4" search, "5" tracks the path).
     */
    public void SetMapNavi(String tp,String from,String to,String fromImg,String toImg,String fromCity,String toCity){
       map_dhtp=tp;
       map_dhqdm=from;
       map_dhzdm=to;
       map_dhqdimg=fromImg;
       map_dhzdimg=toImg;
       map_dhqdcs=fromCity;
       map_dhzdcs=toCity;
       map_sfdhbz="t";
       map_sfdhhz="t";
       // Resetting the distance lets Map's listener start summing walked metres from zero for this
       // session.
       map_dhdistance=0;
    }
    public void SetMapTltBar(String tlt,String btn){
        map_tlt=tlt;
        map_btn=btn;
        // Map applies map_tlt and map_btn only while this flag is "t". Map's onDestroy sets it
        // back to "f".
        map_sfszbt="t";
    }
    /**
     * Stores zoom, the fixed position "lon,lat" (an empty string means live tracking), and the
     * location icon path. It then starts Map with request code 0.
     */
    public void StartMap(float sl,String ll,float lp,String ip,float np){
        map_zoom=sl;
        map_locll=ll;
        map_dwjd=lp;
        map_locpp=ip;
        Intent intent_map = new Intent(mContext, Map.class);
        startActivityForResult(intent_map, 0);
    }
    public void GetLL(){
        // The guard keeps a repeated GetLL from restarting a client that is still waiting for its
        // fix.
        if(!loc_client.isStarted()){
            loc_client.start();
        }
    }
    public static void SetLL(String ll){
        UnityPlayer.UnitySendMessage("MosInterface","SetLL",ll);
    }
    public static void AboxToast(String str){
        UnityPlayer.UnitySendMessage("MosInterface","ShowToast",str);
    }
    public static void AboxLog(String str1,String str2){
        UnityPlayer.UnitySendMessage("MosInterface","ShowLog",str1+","+str2);
    }
    /**
     * State shared with Map through a static import. The String flags use "t" and "f", and for the
     * UI flags any other value leaves Map's default in place.
     */
    public static double                map_dhjd=0;
    public static double                map_dhwd=0;
    static	double		        map_dhdistance=0;
    public  static String               map_sfszbt="f";
    public  static String               map_tlt="";
    public  static String               map_btn="";
    public  static String               map_locps="";
    public  static String               map_locll="";
    public  static String               map_locpp="";
    public  static String               map_selfloc="";
    public static String             map_age="";
    public static String             map_ce="";
    public static String             map_oge="";
    public static String             map_rge="";
    public static String             map_sge="";
    public static String             map_zge="";
    public static String             map_zcshow="";
    /**
     * Entries built by AddMapOl, read by Map, and cleared in Map's onDestroy.
     */
    public static ArrayList<String> map_ols=new ArrayList<String>();
    public static float             map_zoom=12;
    public static String             map_dhtp="";
    public static String             map_dhqdm="";
    public static String             map_dhzdm="";
    public static String             map_dhqdimg="";
    public static String             map_dhzdimg="";
    public static String             map_dhqdcs="";
    public static String             map_dhzdcs="";
    public static String             map_sfdhbz="f";
    public static String             map_sfdhhz="f";
    public static float             map_dwjd=30;
    public static String				map_sfszfgw="f";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the client in case a GetLL request was still pending.
        loc_client.stop();
    }

}
