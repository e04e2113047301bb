/*
 * Holds one price step as a start step, an end step and a float price, as the sample of steps 0 to
 * 5 at price 1 shows; the accessors only store values.
 */
package com.norvador.parking.dataModel;

public class EarnestStepBean {
    /**
     * endStep : 5
     * price : 1
     * startStep : 0
     */

    private int endStep;
    private float price;
    private int startStep;

    public int getEndStep() {
        return endStep;
    }

    public void setEndStep(int endStep) {
        this.endStep = endStep;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getStartStep() {
        return startStep;
    }

    public void setStartStep(int startStep) {
        this.startStep = startStep;
    }
}
