// Stand-in for the Sobot customer-service chat SDK (its chat servers can't be had here). Called members only.
package com.sobot.chat.api.model;

public class Information {
    public String appKey;
    public int tranReceptionistFlag;
    public String chooseAdminId;
    public String partnerid;
    public String userNick;

    public void setApp_key(String appKey) {
        this.appKey = appKey;
    }

    public void setTranReceptionistFlag(int flag) {
        this.tranReceptionistFlag = flag;
    }

    public void setChoose_adminid(String adminId) {
        this.chooseAdminId = adminId;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setUser_nick(String nick) {
        this.userNick = nick;
    }
}
