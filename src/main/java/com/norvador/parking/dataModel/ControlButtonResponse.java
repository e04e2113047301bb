/*
 * Read-only entry switch: an int status, a target address and accompanying text, with no meaning
 * given to status here.
 */
package com.norvador.parking.dataModel;

/**
 * 首页 UGC 活动入口开关（controlButton）。
 */
public class ControlButtonResponse {
    private int status;
    private String url;
    private String context;

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public String getContext() {
        return context;
    }
}
