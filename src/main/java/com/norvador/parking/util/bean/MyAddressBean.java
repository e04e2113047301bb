/*
 * Maps a reply with returncode, returnmsg and a list of address entries, and renders both levels
 * as text through toString. Each entry holds six strings, set together through a six-argument
 * constructor or one at a time through setters.
 */
package com.norvador.parking.util.bean;

import java.util.List;

public class MyAddressBean {
    @Override
    public String toString() {
        // responsebody prints through List.toString, which calls each entry's toString; a null
        // list prints as null.
        return "MyAddressBean{" +
                "returncode='" + returncode + '\'' +
                ", returnmsg='" + returnmsg + '\'' +
                ", responsebody=" + responsebody +
                '}';
    }

    private String returncode;
    private String returnmsg;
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
     * No no-argument constructor is declared, so code that builds entries must pass all six
     * values. Gson instead allocates such an object without running any constructor, which leaves
     * absent keys null.
     */
    public static class ResponsebodyBean {

        private String uid;
        private String addalias;
        private String aliasid;
        private String adddetail;
        /**
         * addlng and addlat are stored as text, with no parse or range check.
         */
        private String addlng;
        private String addlat;



        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getAddalias() {
            return addalias;
        }

        public void setAddalias(String addalias) {
            this.addalias = addalias;
        }

        public String getAliasid() {
            return aliasid;
        }

        public void setAliasid(String aliasid) {
            this.aliasid = aliasid;
        }

        public String getAdddetail() {
            return adddetail;
        }

        public void setAdddetail(String adddetail) {
            this.adddetail = adddetail;
        }

        public String getAddlng() {
            return addlng;
        }

        public void setAddlng(String addlng) {
            this.addlng = addlng;
        }

        public String getAddlat() {
            return addlat;
        }

        public void setAddlat(String addlat) {
            this.addlat = addlat;
        }

        /**
         * The argument order is uid, addalias, aliasid, adddetail, addlng, addlat. All are
         * strings, so a swapped pair still compiles without error.
         */
        public ResponsebodyBean(String uid, String addalias, String aliasid, String adddetail, String addlng, String addlat) {
            this.uid = uid;
            this.addalias = addalias;
            this.aliasid = aliasid;
            this.adddetail = adddetail;
            this.addlng = addlng;
            this.addlat = addlat;
        }

        @Override
        public String toString() {
            // Every value is single-quoted, so a null field prints as 'null' and looks the same as
            // the literal text null.
            return "ResponsebodyBean{" +
                    "uid='" + uid + '\'' +
                    ", addalias='" + addalias + '\'' +
                    ", aliasid='" + aliasid + '\'' +
                    ", adddetail='" + adddetail + '\'' +
                    ", addlng='" + addlng + '\'' +
                    ", addlat='" + addlat + '\'' +
                    '}';
        }
    }
}
