/*
 * Serializable wrapper around the gateway list. ArrayList and every element class are Serializable
 * too, so the whole object graph can be Java-serialized.
 */
package com.norvador.parking.dataModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 车场出入口列表。
 */
public class ParkGateWay implements Serializable {
    private ArrayList<ParkGateWayBean> list;

    public ArrayList<ParkGateWayBean> getList() {
        return list;
    }
}
