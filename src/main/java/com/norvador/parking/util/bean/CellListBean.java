/*
 * Maps a JSON reply that holds returncode, returnmsg and a list of entries onto objects using
 * Gson. Each class offers four static parsers: one object or a list, taken either from the whole
 * string or from the value under one key. The keyed parsers first read the string with org.json,
 * take the key's value as text, then hand that text to Gson. On a JSONException, the object forms
 * return null and the list forms return an empty list.
 */
package com.norvador.parking.util.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CellListBean implements Serializable{
    public static CellListBean objectFromData(String str) {

        // Gson fills fields by matching JSON keys to field names, so renaming a field breaks its
        // mapping. Gson syntax errors are not caught here.
        return new Gson().fromJson(str, CellListBean.class);
    }

    public static CellListBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // getString returns a nested object's JSON text, which Gson then parses. A missing key
            // throws JSONException, and the method returns null.
            return new Gson().fromJson(jsonObject.getString(key), CellListBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<CellListBean> arrayCellListBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type at runtime, which erasure would
        // otherwise drop, so Gson builds CellListBean entries rather than maps.
        Type listType = new TypeToken<ArrayList<CellListBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<CellListBean> arrayCellListBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<CellListBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Callers get an empty list rather than null when the outer string or the key cannot be
        // read.
        return new ArrayList();
    }

    private String returncode;
    private String returnmsg;

    /**
     * This field is null when the reply has no responsebody key.
     */
    private List<ResponsebodyBean> responsebody;

    public String getReturncode() {
        return returncode;
    }

    public void setReturncode(String returncode) {
        this.returncode = returncode;
    }

    public String getReturnmsg() {
        return returnmsg;
    }

    public void setReturnmsg(String returnmsg) {
        this.returnmsg = returnmsg;
    }

    public List<ResponsebodyBean> getResponsebody() {
        return responsebody;
    }

    public void setResponsebody(List<ResponsebodyBean> responsebody) {
        this.responsebody = responsebody;
    }

    /**
     * Entry type for the list. Its own four parsers mirror the outer ones and fail in the same
     * way.
     */
    public static class ResponsebodyBean {

        private String poiid;
        private String poiaddr;
        private String parkingtype;
        private String plat;
        private String plng;
        private String distance;
        private String maxamount;
        private String minamount;
        private String parkcount;
        private String poiname;
        /**
         * Starts at 0 and keeps that value when the JSON has no state key, because Gson runs field
         * initializers through the implicit no-argument constructor.
         */
        private int state =0;

        /**
         * Mapped from the key parkType, separately from parkingtype above; key matching is
         * case-sensitive.
         */
        private String parkType;

        public String getParkType() {
            return parkType;
        }

        public void setParkType(String parkType) {
            this.parkType = parkType;
        }

        public static ResponsebodyBean objectFromData(String str) {

            return new Gson().fromJson(str, ResponsebodyBean.class);
        }

        public static ResponsebodyBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), ResponsebodyBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public static List<ResponsebodyBean> arrayResponsebodyBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<ResponsebodyBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static List<ResponsebodyBean> arrayResponsebodyBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<ResponsebodyBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList();
        }

        @Override
        public String toString() {
            // The output omits state and parkType, and it prints several values without quotes
            // even though all of them are strings.
            return "ResponsebodyBean{" +
                    "poiid='" + poiid + '\'' +
                    ", poiaddr='" + poiaddr + '\'' +
                    ", parkingtype=" + parkingtype +
                    ", plat=" + plat +
                    ", plng=" + plng +
                    ", distance='" + distance + '\'' +
                    ", maxamount=" + maxamount +
                    ", minamount=" + minamount +
                    ", parkcount=" + parkcount +
                    ", poiname='" + poiname + '\'' +
                    '}';
        }

        public String getPoiid() {
            return poiid;
        }

        public void setPoiid(String poiid) {
            this.poiid = poiid;
        }

        public String getPoiaddr() {
            return poiaddr;
        }

        public void setPoiaddr(String poiaddr) {
            this.poiaddr = poiaddr;
        }

        public String getParkingtype() {
            return parkingtype;
        }

        public void setParkingtype(String parkingtype) {
            this.parkingtype = parkingtype;
        }

        public String getPlat() {
            return plat;
        }

        public void setPlat(String plat) {
            this.plat = plat;
        }

        public String getPlng() {
            return plng;
        }

        public void setPlng(String plng) {
            this.plng = plng;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getMaxamount() {
            return maxamount;
        }

        public void setMaxamount(String maxamount) {
            this.maxamount = maxamount;
        }

        public String getMinamount() {
            return minamount;
        }

        public void setMinamount(String minamount) {
            this.minamount = minamount;
        }

        public String getParkcount() {
            return parkcount;
        }

        public void setParkcount(String parkcount) {
            this.parkcount = parkcount;
        }

        public String getPoiname() {
            return poiname;
        }

        public void setPoiname(String poiname) {
            this.poiname = poiname;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
