/*
 * Holds the reward amount as text, not as a number.
 */
package com.norvador.parking.dataModel;

/**
 * UGC 奖励金查询/提取结果。
 */
public class CheckMoneyResponse {
    private String money;

    public String getMoney() {
        return money;
    }
}
