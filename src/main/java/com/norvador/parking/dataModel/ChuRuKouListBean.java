/*
 * Holds one unchecked string, so any text can be set.
 */
package com.norvador.parking.dataModel;

public class ChuRuKouListBean {
    private String churukou;//出口，入口或者出入口

    public String getChurukou() {
        return churukou;
    }

    public void setChurukou(String churukou) {
        this.churukou = churukou;
    }
}
