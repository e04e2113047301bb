/*
 * Entry record: mId and ugcParkcode, an entry and its context text, an avatar, two int statuses, a
 * position and a cause text. status and qzStatus are plain ints, and this class attaches no
 * meaning to their values. There are getters only.
 */
package com.norvador.parking.dataModel;

/**
 * UGC 车场词条。
 */
public class UgcParkDetailResponse {
    private String mId;
    private String ugcParkcode;
    private String entry;
    private String entryContext;
    private String headImg;
    private int status;
    private int qzStatus;
    private double latitude;
    private double longitude;
    private String cause;

    public String getmId() {
        return mId;
    }

    public String getUgcParkcode() {
        return ugcParkcode;
    }

    public String getEntry() {
        return entry;
    }

    public String getEntryContext() {
        return entryContext;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getStatus() {
        return status;
    }

    public int getQzStatus() {
        return qzStatus;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCause() {
        return cause;
    }
}
