// Stand-in for the AMap search SDK (not servable here: needs AMap's servers). Called members only.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String formatAddress, district;
    private final LatLonPoint point;

    GeocodeAddress(String formatAddress, String district, LatLonPoint point) {
        this.formatAddress = formatAddress;
        this.district = district;
        this.point = point;
    }

    public String getFormatAddress() { return formatAddress; }
    public String getDistrict() { return district; }
    public LatLonPoint getLatLonPoint() { return point; }
}
