package com.norvador.parking.util.bean;

/**
 * 旧版本检查接口（getAppVersion）的响应。
 */
public class UpdateBean {
}
