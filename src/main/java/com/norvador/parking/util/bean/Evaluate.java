/*
 * Serializable holder of three text fields plus a selected marker, all of them strings with plain
 * accessors.
 */
package com.norvador.parking.util.bean;

import java.io.Serializable;

public class Evaluate implements Serializable {
    private String astatus;
    private String amassage;
    private String atype;
    /**
     * Defaults to the string "0" rather than null, so a caller comparing it by value gets a
     * defined result before any setter runs.
     */
    private String selected = "0";

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getAmassage() {
        return amassage;
    }

    public void setAmassage(String amassage) {
        this.amassage = amassage;
    }

    public String getAstatus() {
        return astatus;
    }

    public void setAstatus(String astatus) {
        this.astatus = astatus;
    }

    public String getAtype() {
        return atype;
    }

    public void setAtype(String atype) {
        this.atype = atype;
    }

}
