/*
 * Holds one describe string, read through its getter.
 */
package com.norvador.parking.dataModel;

/**
 * UGC 车场类型。
 */
public class UgcParkTypeResponse {
    private String describe;

    public String getDescribe() {
        return describe;
    }
}
