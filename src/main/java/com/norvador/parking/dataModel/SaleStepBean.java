/*
 * Holds one price tier as a start step, an end step and a float price, and is Serializable for
 * Java object serialization; nothing here checks that the start is at or below the end.
 */
package com.norvador.parking.dataModel;

import java.io.Serializable;

public class SaleStepBean implements Serializable{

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
