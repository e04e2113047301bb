/*
 * Minimal response holding a return code and a message, both kept as strings and read through
 * getters.
 */
package com.norvador.parking.util.bean;

/**
 * 只有返回码和消息的旧式响应。
 */
public class ReturnBean {
    private String returncode;
    private String returnmsg;

    public String getReturncode() {
        return returncode;
    }

    public String getReturnmsg() {
        return returnmsg;
    }
}
