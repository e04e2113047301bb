/*
 * Holds two boolean flags, both false until set; the accessors follow the boolean bean pattern, so
 * their property names read order and reward.
 */
package com.norvador.parking.dataModel;

public class FaDanBean {
    /**
     * isOrder : true
     * isReward : false
     */

    private boolean isOrder;
    private boolean isReward;

    public boolean isOrder() {
        return isOrder;
    }

    public void setOrder(boolean order) {
        isOrder = order;
    }

    public boolean isReward() {
        return isReward;
    }

    public void setReward(boolean reward) {
        isReward = reward;
    }
}
