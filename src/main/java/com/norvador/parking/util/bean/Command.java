/*
 * Serializable holder of four string fields with plain getters and setters. Nothing is parsed,
 * checked or converted, and every field starts null.
 */
package com.norvador.parking.util.bean;

import java.io.Serializable;

public class Command implements Serializable{

    private String paid;
    private String pcommand;
    private String dates;
    private String poiid;

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getPcommand() {
        return pcommand;
    }

    public void setPcommand(String pcommand) {
        this.pcommand = pcommand;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getPoiid() {
        return poiid;
    }

    public void setPoiid(String poiid) {
        this.poiid = poiid;
    }
}
