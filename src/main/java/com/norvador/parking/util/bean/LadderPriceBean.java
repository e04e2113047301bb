/*
 * Maps a reply with returncode, returnmsg and a list of price entries. Each entry holds five
 * string fields and one int, with plain accessors and no logic.
 */
package com.norvador.parking.util.bean;

import java.util.List;

public class LadderPriceBean {

    private String returncode;
    private String returnmsg;

    /**
     * This field is null when the reply has no responsebody.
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

    public static class ResponsebodyBean {
        private String pid;
        /**
         * The price fields are text and carry no currency or scale here. Callers must parse them,
         * and a null or malformed value fails at that parse.
         */
        private String firsthourPrice;
        private String everyhourPrice;
        private String maxdaysPrice;
        private String stepPrice;
        /**
         * This is the only numeric field. It defaults to 0 when unset, so a missing value cannot
         * be told apart from an explicit 0. Under Gson, a non-numeric value here throws instead of
         * being stored.
         */
        private int stepTime;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getFirsthourPrice() {
            return firsthourPrice;
        }

        public void setFirsthourPrice(String firsthourPrice) {
            this.firsthourPrice = firsthourPrice;
        }

        public String getEveryhourPrice() {
            return everyhourPrice;
        }

        public void setEveryhourPrice(String everyhourPrice) {
            this.everyhourPrice = everyhourPrice;
        }

        public String getMaxdaysPrice() {
            return maxdaysPrice;
        }

        public void setMaxdaysPrice(String maxdaysPrice) {
            this.maxdaysPrice = maxdaysPrice;
        }

        public String getStepPrice() {
            return stepPrice;
        }

        public void setStepPrice(String stepPrice) {
            this.stepPrice = stepPrice;
        }

        public int getStepTime() {
            return stepTime;
        }

        public void setStepTime(int stepTime) {
            this.stepTime = stepTime;
        }
    }
}
