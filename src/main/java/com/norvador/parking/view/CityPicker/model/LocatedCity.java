/*
 * Subtype used only as a marker; its arguments pass to City in the same order.
 */
package com.norvador.parking.view.CityPicker.model;

/**
 * 定位得到的当前城市。
 */
public class LocatedCity extends City {
    public LocatedCity(String city, String province, String cityCode) {
        super(city, province, cityCode);
    }
}
