/*
 * Shared constants: starting latitude and longitude values, a cookie key, and string keys for the
 * user's and the map center's coordinates.
 */
package com.norvador.parking.util.mapUtil;

public interface ConstantUtil {
    double Init_Lat = 31.230370;//31.230370
    double Init_Lon = 121.473700;//121.473700

    String UserLatitude = "UserLatitude";   //当前用户纬度
    String UserLongitude = "UserLongitude"; //当前用户经度

    String Cookie="Cookie";

    String ScreenCenterLat = "ScreenCenterLat";   //地图中心纬度
    String ScreenCenterLon = "ScreenCenterLon";   //地图中心经度
}
