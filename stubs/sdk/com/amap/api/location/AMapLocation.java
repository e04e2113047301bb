// Stand-in for the AMap location SDK (not servable here: needs AMap's servers). Called members only.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String province, city, cityCode, district, address, poiName;

    /** A successful fix. */
    public AMapLocation(double latitude, double longitude, String province, String city, String cityCode,
                        String district, String address, String poiName) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        this.errorCode = 0;
        this.errorInfo = "success";
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.address = address;
        this.poiName = poiName;
    }

    /** A failed fix (e.g. 12 = missing location permission): coordinates 0, no address. */
    public AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        province = city = cityCode = district = address = poiName = "";
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getLocationDetail() { return errorCode == 0 ? "" : "#" + errorCode + " " + errorInfo; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getAddress() { return address; }
    public String getPoiName() { return poiName; }
}
