/*
 * Pairs a plate-number string with a plate type, either BLUE_CAR or GREEN_CAR.
 */
package com.norvador.parking.dataModel;

public class CarNumBean {
    /**
     * These fields are package-private, so classes in this package can reach them directly and
     * bypass the accessors.
     */
    String CarNum;
    carNumType type;

    public CarNumBean(String carNum, carNumType type) {
        CarNum = carNum;
        this.type = type;
    }

    public String getCarNum() {
        return CarNum;
    }

    public void setCarNum(String carNum) {
        CarNum = carNum;
    }

    public carNumType getType() {
        return type;
    }

    public void setType(carNumType type) {
        this.type = type;
    }

    public enum carNumType {BLUE_CAR, GREEN_CAR}

}
