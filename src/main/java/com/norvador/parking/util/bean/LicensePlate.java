/*
 * Read-only record of one member's plate: its id, plate number and type code, default and auto-pay
 * flags held as ints, and brand, model and color strings.
 */
package com.norvador.parking.util.bean;

/**
 * 会员的车牌；type 1 普通 2 新能源 3 特殊。
 */
public class LicensePlate {
    private int id;
    private String number;
    private int type;
    /**
     * Stored as an int rather than a boolean, so callers compare it with numeric codes.
     */
    private int isDefault;
    private int autoPay;
    private String plateBrand;
    private String plateModel;
    private String carColor;

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public int getType() {
        return type;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getAutoPay() {
        return autoPay;
    }

    public String getPlateBrand() {
        return plateBrand;
    }

    public String getPlateModel() {
        return plateModel;
    }

    public String getCarColor() {
        return carColor;
    }
}
