/*
 * Plain data holder for a response made of a return code, a message and a list of parking-place
 * entries, each kept in a private field with a matching getter and setter. The nested
 * ResponsebodyBean describes one entry with identifiers, address, type, position, distance, price
 * range, count, name and a list of strings.
 */
package com.norvador.parking.netdata;

import java.util.List;

public class TestBean {

    private String returncode;
    private String returnmsg;
    private List<ResponsebodyBean> responsebody;

    /**
     * Only the code and message are printed, so the entry list never appears when this bean is
     * logged through toString.
     */
    @Override
    public String toString() {
        return "TestBean{" +
                "returncode='" + returncode + '\'' +
                ", returnmsg='" + returnmsg + '\'' +
                '}';
    }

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

    /**
     * Returns the stored list itself, not a copy, so a caller's changes affect this bean; it is
     * null until set.
     */
    public List<ResponsebodyBean> getResponsebody() {
        return responsebody;
    }

    public void setResponsebody(List<ResponsebodyBean> responsebody) {
        this.responsebody = responsebody;
    }

    /**
     * One element of responsebody. Unlike the outer toString, its toString lists every field,
     * including the rid list.
     */
    public static class ResponsebodyBean {
        @Override
        public String toString() {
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
                    ", rid=" + rid +
                    '}';
        }

        private String poiid;
        private String poiaddr;
        /**
         * parkingtype and parkcount are primitive ints, so they read as 0 when never set rather
         * than null.
         */
        private int parkingtype;
        private double plat;
        private double plng;
        /**
         * distance is a String while plat, plng and the two amounts are doubles, so any arithmetic
         * on distance needs parsing first.
         */
        private String distance;
        /**
         * maxamount and minamount are independent doubles; nothing here checks that the minimum is
         * not above the maximum.
         */
        private double maxamount;
        private double minamount;
        private int parkcount;
        private String poiname;
        /**
         * Null until set; getRid and setRid pass the same list reference through without copying.
         */
        private List<String> rid;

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

        public int getParkingtype() {
            return parkingtype;
        }

        public void setParkingtype(int parkingtype) {
            this.parkingtype = parkingtype;
        }

        public double getPlat() {
            return plat;
        }

        public void setPlat(double plat) {
            this.plat = plat;
        }

        public double getPlng() {
            return plng;
        }

        public void setPlng(double plng) {
            this.plng = plng;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public double getMaxamount() {
            return maxamount;
        }

        public void setMaxamount(double maxamount) {
            this.maxamount = maxamount;
        }

        public double getMinamount() {
            return minamount;
        }

        public void setMinamount(double minamount) {
            this.minamount = minamount;
        }

        public int getParkcount() {
            return parkcount;
        }

        public void setParkcount(int parkcount) {
            this.parkcount = parkcount;
        }

        public String getPoiname() {
            return poiname;
        }

        public void setPoiname(String poiname) {
            this.poiname = poiname;
        }

        public List<String> getRid() {
            return rid;
        }

        public void setRid(List<String> rid) {
            this.rid = rid;
        }
    }
}
