package com.norvador.parking.netdata;

import java.io.Serializable;

/**
 * 响应数据的公共父类。
 */
public class BaseBean implements Serializable {
}
