/*
 * Serializable holder for one activity: its code, its end time kept as a string, and a list of
 * ProductPosBean entries.
 */
package com.norvador.parking.dataModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing an instance also serializes the productPos list. ProductPosBean must therefore be
 * Serializable, or writing fails with NotSerializableException.
 */
public class ActivityPosBean implements Serializable {
    private String active_end_time;
    private String activity_code;
    private ArrayList<ProductPosBean> productPos;

    public String getActive_end_time() {
        return active_end_time;
    }

    public void setActive_end_time(String active_end_time) {
        this.active_end_time = active_end_time;
    }

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    public ArrayList<ProductPosBean> getProductPos() {
        return productPos;
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through getProductPos.
     */
    public void setProductPos(ArrayList<ProductPosBean> productPos) {
        this.productPos = productPos;
    }
}
