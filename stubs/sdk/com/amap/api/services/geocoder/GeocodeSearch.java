// Stand-in for the AMap search SDK (not servable here: needs AMap's servers). Called members only.
// Works on StandInPlaces. Reverse geocode: the nearest place. Geocode: the places the name names (name,
// street or full address); failing that, the centre of the known places of a district the name contains.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) { }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                PoiItem nearest = null;
                float best = Float.MAX_VALUE;
                for (PoiItem p : StandInPlaces.all()) {
                    float d = StandInPlaces.distance(query.point, p.getLatLonPoint());
                    if (d < best) {
                        best = d;
                        nearest = p;
                    }
                }
                // The answer is the nearest listed place however far away the point is, and rCode
                // is always 1000, the search SDK's success code. The real service resolves the
                // address at the point itself.
                if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(nearest)), 1000);
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGeocodeSearched(new GeocodeResult(geocode(query)), 1000);
            }
        });
    }

    private static List<GeocodeAddress> geocode(GeocodeQuery query) {
        String name = query.locationName;
        List<GeocodeAddress> found = new ArrayList<>();
        List<PoiItem> inCity = new ArrayList<>();
        for (PoiItem p : StandInPlaces.all()) {
            if (!StandInPlaces.inCity(p, query.city)) continue;
            inCity.add(p);
            String full = StandInPlaces.formatAddress(p);
            if (full.contains(name) || name.contains(p.getTitle()) || name.contains(p.getSnippet())) {
                found.add(new GeocodeAddress(full, p.getAdName(), p.getLatLonPoint()));
            }
        }
        if (!found.isEmpty()) return found;
        String district = null;
        double lat = 0, lng = 0;
        int n = 0;
        for (PoiItem p : inCity) {
            if (district == null && name.contains(p.getAdName())) district = p.getAdName();
            if (p.getAdName().equals(district)) {
                lat += p.getLatLonPoint().getLatitude();
                lng += p.getLatLonPoint().getLongitude();
                n++;
            }
        }
        if (n > 0) {
            PoiItem p = inCity.get(0);
            String city = p.getCityName().equals(p.getProvinceName()) ? "" : p.getCityName();
            found.add(new GeocodeAddress(p.getProvinceName() + city + district, district, new LatLonPoint(lat / n, lng / n)));
        }
        return found;
    }
}
