// Stand-in for the AMap search SDK (not servable here: needs AMap's servers). Called members only.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;

public class RegeocodeAddress {
    private final PoiItem place;

    RegeocodeAddress(PoiItem place) {
        this.place = place;
    }

    public String getFormatAddress() { return StandInPlaces.formatAddress(place); }
    public String getProvince() { return place.getProvinceName(); }
    public String getCity() { return place.getCityName(); }
    public String getCityCode() { return place.getCityCode(); }
    public String getDistrict() { return place.getAdName(); }

    @Override
    public String toString() { return getFormatAddress(); }
}
