/*
 * Fields declared in an interface are implicitly public static final. These fields are therefore
 * compile-time constants: a log switch, base service addresses and two preference-store names.
 */
package com.norvador.parking.config;

public interface Norvador {


    /**
     * 是否开启日志打印
     */
    boolean isShowLog = false;


    /**
     * 基础地址
     */
    String url = "https://gateway.example";

    /**
     * GROUP_URL holds the same address as url, but the two fields are set separately.
     */
    String GROUP_URL = "https://gateway.example";


    /**
     * web Url 基础地址
     */
    String WEB_URL = "https://mobile.example";

    /**
     * member url 基础地址
     */
    String MEMBER_URL =  "https://member-api.example:8090";


    /**
     * sp存储名字
     */
    String PREFERENCES_NAME = "com_norvador_grid";

    /**
     * sp存储名字
     */
    String SP_NAME = "norvador_sp_config";

}
