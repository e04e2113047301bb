/*
 * Holds one product entry with two codes, a title, an alias, an intro text, a month count and
 * three price figures. It is Serializable for Java object serialization. Field and accessor names
 * mix underscore and camel case, so any code that maps them by name must use exactly these
 * spellings.
 */
package com.norvador.parking.dataModel;

import java.io.Serializable;

public class ProductPosBean implements Serializable{
	private String alias;
	private String cxmc;
	private String intro;
	/**
	 * max_price, originPrice and sale_price are independent floats; nothing checks that the sale
	 * price lies at or below the maximum.
	 */
	private float max_price;
	/**
	 * The month is an int with no range check, so 0 or negative values are stored as given.
	 */
	private int month;
	private float originPrice;
	private String park_code;
	private String product_code;
	private float sale_price;
	private String title;
	
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public String getCxmc() {
		return cxmc;
	}
	public void setCxmc(String cxmc) {
		this.cxmc = cxmc;
	}
	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public float getMax_price() {
		return max_price;
	}
	public void setMax_price(float max_price) {
		this.max_price = max_price;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	public float getOriginPrice() {
		return originPrice;
	}
	public void setOriginPrice(float originPrice) {
		this.originPrice = originPrice;
	}
	public String getPark_code() {
		return park_code;
	}
	public void setPark_code(String park_code) {
		this.park_code = park_code;
	}
	public String getProduct_code() {
		return product_code;
	}
	public void setProduct_code(String product_code) {
		this.product_code = product_code;
	}
	public float getSale_price() {
		return sale_price;
	}
	public void setSale_price(float sale_price) {
		this.sale_price = sale_price;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
