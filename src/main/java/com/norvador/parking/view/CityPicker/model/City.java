/*
 * Immutable value holder: the constructor fixes name, province and code, and the getters only read
 * them back, so a City never changes after creation.
 */
package com.norvador.parking.view.CityPicker.model;

/**
 * 城市：名称、所在省份和城市编码。
 */
public class City {
    private final String name;
    private final String province;
    private final String code;

    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCode() {
        return code;
    }
}
