/*
 * Subtype used only as a marker; it adds no fields or behaviour to City.
 */
package com.norvador.parking.view.CityPicker.model;

/**
 * 常用城市，显示在城市列表的最前面。
 */
public class CommonCity extends City {
    public CommonCity(String name, String province, String code) {
        super(name, province, code);
    }
}
