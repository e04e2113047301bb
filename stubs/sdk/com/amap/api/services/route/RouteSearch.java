// Stand-in for the AMap search SDK (not servable here: needs AMap's servers). Called members only.
// A walking route is two straight legs along the street grid: first east-west, then north-south.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.Arrays;
import java.util.Collections;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;
        private String plateNumber;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public String getPlateNumber() { return plateNumber; }
        public void setPlateNumber(String plateNumber) { this.plateNumber = plateNumber; }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) { }

    public void setRouteSearchListener(OnRouteSearchListener listener) { this.listener = listener; }

    /**
     * Plans on the main thread without AMap's servers and always reports 1000, AMap's success
     * code; the mode given to WalkRouteQuery changes nothing, and the Context is not used.
     */
    public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LatLonPoint from = query.getFromAndTo().from, to = query.getFromAndTo().to;
                LatLonPoint corner = new LatLonPoint(from.getLatitude(), to.getLongitude());
                WalkPath path = new WalkPath(Arrays.asList(new WalkStep(StandInPlaces.distance(from, corner)),
                        new WalkStep(StandInPlaces.distance(corner, to))));
                if (listener != null) listener.onWalkRouteSearched(new WalkRouteResult(query, Collections.singletonList(path)), 1000);
            }
        });
    }
}
