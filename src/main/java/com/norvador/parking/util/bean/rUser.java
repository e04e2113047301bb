/*
 * Read-only friend list entry with id, nickname, avatar and initiative flag, all held as strings.
 */
package com.norvador.parking.util.bean;

/**
 * 好友列表的一项；initiative 为 "1" 表示对方发起。
 */
public class rUser {
    private String hid;
    private String usernick;
    private String uimg;
    /**
     * A string, so compare it with "1".equals(...) rather than ==.
     */
    private String initiative;

    public String getHid() {
        return hid;
    }

    public String getUsernick() {
        return usernick;
    }

    public String getUimg() {
        return uimg;
    }

    public String getInitiative() {
        return initiative;
    }
}
