// Stand-in for the AMap search SDK (not servable here: needs AMap's servers). Called members only.
// Searches StandInPlaces: keyword in name or address, category code(s), city, and the circular bound.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword, category, city;

        public Query(String keyword, String category) {
            this(keyword, category, "");
        }

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.category = category == null ? "" : category;
            this.city = city;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private static final int PAGE_SIZE = 20;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void setBound(SearchBound bound) { this.bound = bound; }

    /**
     * Filters local places on the main thread when the posted task runs, while the SDK queries
     * AMap's servers in the background; the code passed is always 1000, AMap's success code, and
     * onPoiItemSearched is never called.
     */
    public void searchPOIAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(new PoiResult(search()), 1000);
            }
        });
    }

    private ArrayList<PoiItem> search() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem p : StandInPlaces.all()) {
            String kw = query.keyword;
            if (!kw.isEmpty() && !p.getTitle().contains(kw) && !p.getSnippet().contains(kw)) continue;
            if (!inCategory(p.getTypeCode()) || !StandInPlaces.inCity(p, query.city)) continue;
            if (bound != null) {
                p.setDistance(Math.round(StandInPlaces.distance(bound.center, p.getLatLonPoint())));
                if (p.getDistance() > bound.radius) continue;
            }
            found.add(p);
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) { return a.getDistance() - b.getDistance(); }
            });
        }
        // Only a first page of at most 20 comes back, since Query here takes no page number.
        return found.size() > PAGE_SIZE ? new ArrayList<>(found.subList(0, PAGE_SIZE)) : found;
    }

    /** Codes separated by "|"; trailing "00" pairs widen a code to its group (090000 = all medical). */
    private boolean inCategory(String typeCode) {
        if (query.category.isEmpty()) return true;
        for (String code : query.category.split("\\|")) {
            if (typeCode.startsWith(code.trim().replaceAll("(00)+$", ""))) return true;
        }
        return false;
    }
}
