/*
 * One gateway with its position, description, path text and walking paths. Each inner list of
 * pathMap is one path given as an ordered run of points, so drawing a path means joining
 * neighbouring points. select is the only field that has a setter.
 */
package com.norvador.parking.dataModel;

import java.io.Serializable;
import java.util.List;

/**
 * 出入口（title 为 入口/出口）；pathMap 为若干条步行路线的点。
 * select 只在客户端使用。
 */
public class ParkGateWayBean implements Serializable {
    private String title;
    private String description;
    private double latitude;
    private double longitude;
    private String pathDesc;
    private List<List<ParkEnclosure>> pathMap;
    /**
     * Not transient, so a Java-serialized copy of the bean keeps the current selection.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPathDesc() {
        return pathDesc;
    }

    public List<List<ParkEnclosure>> getPathMap() {
        return pathMap;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
