/*
 * Serializable holder of seven string fields with plain getters and setters and no other logic.
 * Every field starts null. Values are stored and returned exactly as given, with no parsing,
 * trimming or validation, so any format expected in ubirthday or umycode is left to the caller.
 */
package com.norvador.parking.util.bean;

import java.io.Serializable;

public class EvaluationInformation implements Serializable {

    private String useraccount;
    private String usernick;
    private String usex;
    private String uimg;
    private String ubirthday;
    private String umycode;
    private String community;

    public String getUseraccount() {
        return useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    public String getUsernick() {
        return usernick;
    }

    public void setUsernick(String usernick) {
        this.usernick = usernick;
    }

    public String getUsex() {
        return usex;
    }

    public void setUsex(String usex) {
        this.usex = usex;
    }

    public String getUimg() {
        return uimg;
    }

    public void setUimg(String uimg) {
        this.uimg = uimg;
    }

    public String getUbirthday() {
        return ubirthday;
    }

    public void setUbirthday(String ubirthday) {
        this.ubirthday = ubirthday;
    }

    public String getUmycode() {
        return umycode;
    }

    public void setUmycode(String umycode) {
        this.umycode = umycode;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }
}
