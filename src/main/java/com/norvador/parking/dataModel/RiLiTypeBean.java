/*
 * For type 2, splitting text "1,15" on commas gives days 1 and 15.
 */
package com.norvador.parking.dataModel;

/**
 * 月租可选入场日规则：type 1 每月 text 日，2 text 中逗号分隔的日，3 每 3 天。
 */
public class RiLiTypeBean {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
