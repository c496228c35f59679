package com.baidu.mapapi.search.route;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for Baidu's route search server. A node given by position is used as is; a city and
 * place is looked up with Android's Geocoder. With no road data here, the route runs straight from
 * start to end. The result comes to the listener on the main thread.
 */
public class RoutePlanSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The device's geocoder, which places the city + place nodes. */
    public final Geocoder geocoder = new Geocoder(SDKInitializer.context);
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void walkingSearch(final WalkingRoutePlanOption option) {
        place(option.from, new Runnable() {
            public void run() {
                place(option.to, new Runnable() {
                    public void run() {
                        WalkingRouteResult result = new WalkingRouteResult();
                        if (option.from.location == null || option.to.location == null) {
                            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                        } else {
                            result.error = SearchResult.ERRORNO.NO_ERROR;
                            WalkingRouteLine line = new WalkingRouteLine();
                            line.points.add(option.from.location);
                            line.points.add(option.to.location);
                            result.getRouteLines().add(line);
                        }
                        if (listener != null) {
                            listener.onGetWalkingRouteResult(result);
                        }
                    }
                });
            }
        });
    }

    /** Gives the node its position, where it has none and the Geocoder finds one, then runs next. */
    private void place(final PlanNode node, final Runnable next) {
        if (node.location != null) {
            handler.post(next);
            return;
        }
        geocoder.getFromLocationName(node.city + " " + node.place, 1,
                new Geocoder.GeocodeListener() {
                    public void onGeocode(List<Address> addresses) {
                        if (!addresses.isEmpty()) {
                            node.location = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
                        }
                        handler.post(next);
                    }

                    public void onError(String message) {
                        handler.post(next);
                    }
                });
    }

    public void destroy() {
        listener = null;
    }
}
