/*
 * Holds one agreement tied to a product code, with a title, a description and a selection value.
 * It is Serializable so it can go through Java object serialization.
 */
package com.norvador.parking.dataModel;

import java.io.Serializable;

public class ProductAgreementBean implements Serializable {

	private String productCode;
	private String agreementTitle;
	private String agreementDesc;
	/**
	 * The selection is an int rather than a boolean; nothing limits it to particular values, and
	 * it starts at 0.
	 */
	private int agreementSelected;
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getAgreementTitle() {
		return agreementTitle;
	}
	public void setAgreementTitle(String agreementTitle) {
		this.agreementTitle = agreementTitle;
	}
	
	public String getAgreementDesc() {
		return agreementDesc;
	}
	public void setAgreementDesc(String agreementDesc) {
		this.agreementDesc = agreementDesc;
	}
	public int getAgreementSelected() {
		return agreementSelected;
	}
	public void setAgreementSelected(int agreementSelected) {
		this.agreementSelected = agreementSelected;
	}
	
}
