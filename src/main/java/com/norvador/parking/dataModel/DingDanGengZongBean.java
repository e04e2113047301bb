/*
 * Holds one log entry as two strings, a creation time and a description, each read and replaced
 * through a plain getter and setter.
 */
package com.norvador.parking.dataModel;

public class DingDanGengZongBean {
    private String cTime;
    private String logDescription;

    public String getcTime() {
        return cTime;
    }

    public void setcTime(String cTime) {
        this.cTime = cTime;
    }

    public String getLogDescription() {
        return logDescription;
    }

    public void setLogDescription(String logDescription) {
        this.logDescription = logDescription;
    }
}
