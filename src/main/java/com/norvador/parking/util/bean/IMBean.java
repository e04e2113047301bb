/*
 * Maps a reply with returncode, returnmsg and a single response object onto plain Java fields.
 * Unlike the list replies, responsebody here is one ResponsebodyBean, not a list. Nothing in
 * either class parses, validates or converts: setters store, getters return, and every field
 * starts null until it is set.
 */
package com.norvador.parking.util.bean;

/**
 * Unlike CellListBean, this class neither implements Serializable nor offers static parsers.
 */
public class IMBean {
    
    private String returncode;
    private String returnmsg;
    /**
     * This field is null when the reply lacks a response object, so callers must check it before
     * reading its fields.
     */
    private ResponsebodyBean responsebody;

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

    public ResponsebodyBean getResponsebody() {
        return responsebody;
    }

    public void setResponsebody(ResponsebodyBean responsebody) {
        this.responsebody = responsebody;
    }

    /**
     * All twenty-six fields are strings, including the is-prefixed ones and the count-like ones.
     * Tests must therefore compare string values with equals, and any arithmetic needs a parse,
     * which throws NumberFormatException on null or non-numeric text.
     */
    public static class ResponsebodyBean {

        private String uid;
        private String uemail;
        private String useraccount;
        private String usernick;
        private String usex;
        private String uphone;
        private String uimg;
        private String ubirthday;
        private String viplevel;
        /**
         * These fields are plain strings, not booleans. The class fixes no set of allowed values
         * for them, so their meaning rests with whatever fills them.
         */
        private String isparker;
        private String isowner;
        private String iskeeper;
        private String ownerclass;
        /**
         * alipy and alipyname are stored independently, and nothing here keeps them consistent
         * with each other.
         */
        private String alipy;
        private String alipyname;
        private String umycode;
        private String isblacklist;
        private String warningno;
        private String community;
        private String isparkblack;
        private String parkgrade;
        private String keepergrade;
        private String parkwarningno;
        /**
         * The last four fields switch to camelCase. Under Gson's default naming, each field
         * matches only a key spelled the same way, case included.
         */
        private String isKeeperLeader;
        private String drawMoney;
        private String userType;

        /**
         * Getters return the stored reference directly. There are no defaults, so each getter
         * returns null until its setter runs or a mapper fills the field.
         */
        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUemail() {
            return uemail;
        }

        public void setUemail(String uemail) {
            this.uemail = uemail;
        }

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

        public String getUphone() {
            return uphone;
        }

        public void setUphone(String uphone) {
            this.uphone = uphone;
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

        public String getViplevel() {
            return viplevel;
        }

        public void setViplevel(String viplevel) {
            this.viplevel = viplevel;
        }

        public String getIsparker() {
            return isparker;
        }

        public void setIsparker(String isparker) {
            this.isparker = isparker;
        }

        public String getIsowner() {
            return isowner;
        }

        public void setIsowner(String isowner) {
            this.isowner = isowner;
        }

        public String getIskeeper() {
            return iskeeper;
        }

        public void setIskeeper(String iskeeper) {
            this.iskeeper = iskeeper;
        }

        public String getOwnerclass() {
            return ownerclass;
        }

        public void setOwnerclass(String ownerclass) {
            this.ownerclass = ownerclass;
        }

        public String getAlipy() {
            return alipy;
        }

        public void setAlipy(String alipy) {
            this.alipy = alipy;
        }

        public String getAlipyname() {
            return alipyname;
        }

        public void setAlipyname(String alipyname) {
            this.alipyname = alipyname;
        }

        public String getUmycode() {
            return umycode;
        }

        public void setUmycode(String umycode) {
            this.umycode = umycode;
        }

        public String getIsblacklist() {
            return isblacklist;
        }

        public void setIsblacklist(String isblacklist) {
            this.isblacklist = isblacklist;
        }

        public String getWarningno() {
            return warningno;
        }

        public void setWarningno(String warningno) {
            this.warningno = warningno;
        }

        public String getCommunity() {
            return community;
        }

        public void setCommunity(String community) {
            this.community = community;
        }

        public String getIsparkblack() {
            return isparkblack;
        }

        public void setIsparkblack(String isparkblack) {
            this.isparkblack = isparkblack;
        }

        public String getParkgrade() {
            return parkgrade;
        }

        public void setParkgrade(String parkgrade) {
            this.parkgrade = parkgrade;
        }

        public String getKeepergrade() {
            return keepergrade;
        }

        public void setKeepergrade(String keepergrade) {
            this.keepergrade = keepergrade;
        }

        public String getParkwarningno() {
            return parkwarningno;
        }

        public void setParkwarningno(String parkwarningno) {
            this.parkwarningno = parkwarningno;
        }

        /**
         * The getter keeps the field's "is" prefix, giving getIsKeeperLeader rather than a
         * boolean-style isKeeperLeader accessor.
         */
        public String getIsKeeperLeader() {
            return isKeeperLeader;
        }

        public void setIsKeeperLeader(String isKeeperLeader) {
            this.isKeeperLeader = isKeeperLeader;
        }

        public String getDrawMoney() {
            return drawMoney;
        }

        /**
         * The value is stored as given; no amount format or range is enforced.
         */
        public void setDrawMoney(String drawMoney) {
            this.drawMoney = drawMoney;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
