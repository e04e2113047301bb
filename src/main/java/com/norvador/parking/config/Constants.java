/*
 * Collects fixed values shared across the app: one default latitude and longitude pair, plus
 * string identifiers for login, member, plate, filter, timing, content and search-history data.
 * Every field is public static final, so each reference compiles to the value written here.
 */
package com.norvador.parking.config;

public class Constants {

    /**
     * Latitude and longitude are read as one coordinate pair, so change both together.
     */
    public static final double DEFAULT_LATITUDE = 31.212298;
    public static final double DEFAULT_LONGITUDE = 121.395138;

    /**
     * These identifiers cover login state and account details, and they are matched by their
     * string values.
     */
    public static final String IS_WX_LOGIN = "IS_WX_LOGIN";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String LOGIN_MOBILE = "LOGIN_MOBILE" ;

    public static final String MEMBER_ID = "MEMBER_ID" ;
    public static final String DEFAULT_PLATE_NUMBER = "DEFAULT_PLATE_NUMBER" ;

    public static final String TOKEN = "TOKEN" ;
    public static final String MID = "MID" ;
    public static final String USER_BEAN = "USER_BEAN" ;
    public static final String OPEN_ID = "OPEN_ID" ;
    public static final String NIKE_NAME = "NIKE_NAME" ;

    /**
     * Only the string value is compared when data is stored or read. Changing a value here means
     * nothing recorded under the old value matches any more, even when the constant name stays the
     * same.
     */
    public static final String SELECTED_PARKING_TYPE = "SELECTED_PARKINT_TYPE" ;
    public static final String SELECTED_PARKING_SORT = "SELECTED_PARKING_SORT" ;
    public static final String SELECTED_PARKING_IS_BOOKABLE = "SELECTED_PARKING_IS_BOOKABLE" ;
    public static final String SELECTED_PARKING_IS_OFF = "SELECTED_PARKING_IS_OFF" ;
    public static final String LOGIN_TYPE = "LOGIN_TYPE" ;

    public static final String SYSCONFIG_CANCEL_TIME = "SYSCONFIG_CANCEL_TIME" ;

    /**
     * Parking-time identifiers come in pairs: one names an enter time and the other names a
     * duration, for temporary and for monthly parking.
     */
    public static final String TEMPORARY_PARKING_ENTER_TIME = "TEMPORARY_PARKING_ENTER_TIME" ;
    public static final String TEMPORARY_PARKING_DURNING_TIME = "TEMPORARY_PARKING_DURNING_TIME" ;

    public static final String MONTHLY_RENT_ENTER_TIME = "MONTHLY_RENT_ENTER_TIME" ;
    public static final String MONTHLY_RENT_DURNING_TIME = "MONTHLY_RENT_DURNING_TIME" ;

    /**
     * These three identifiers group one content entry's text, link and status.
     */
    public static final String UGC_CONTENT = "UGC_CONTENT" ;
    public static final String UGC_URL = "UGC_URL" ;
    public static final String UGC_STATUS = "UGC_STATUS" ;

    /**
     * 历史搜索记录
     */
    public static final String   SEARCH_MAP_LIST =  "SEARCH_MAP_LIST";

    /**
     * 附近停车场搜索记录
     */
    public static final String   SEARCH_PARK_LIST =  "SEARCH_PARK_LIST";

}
