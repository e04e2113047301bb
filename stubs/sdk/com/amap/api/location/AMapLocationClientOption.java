// Stand-in for the AMap location SDK (not servable here: needs AMap's servers). Called members only.
// The stand-in fix does not depend on the options, so the setters only accept them.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP }

    public static void setLocationProtocol(AMapLocationProtocol protocol) { }
    public void setLocationMode(AMapLocationMode mode) { }
    public void setNeedAddress(boolean needAddress) { }
    public void setOnceLocation(boolean once) { }
    public void setOnceLocationLatest(boolean latest) { }
    public void setMockEnable(boolean mockEnable) { }
    public void setInterval(long millis) { }
    public void setGpsFirst(boolean gpsFirst) { }
    public void setHttpTimeOut(long millis) { }
    public void setSensorEnable(boolean enable) { }
    public void setWifiScan(boolean wifiScan) { }
    public void setLocationCacheEnable(boolean enable) { }
}
