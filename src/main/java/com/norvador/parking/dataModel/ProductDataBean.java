/*
 * Gathers the data for one sellable parking product: identity codes, text descriptions, location,
 * stock counts, prices, earnest settings, a sale record and several lists. All state is mutable
 * through getters and setters. Each list getter returns the stored list itself, so adding to a
 * returned list changes this bean. The lists and the sale record stay null until set, while the
 * numbers start at zero.
 */
package com.norvador.parking.dataModel;

import java.util.ArrayList;

public class ProductDataBean{
	private String release;
	private String alias;
	private String title;
	private int releaseId;
	/**
	 * price and marketPrice are strings, while salePrice and earnest are floats, so comparing them
	 * means parsing the text first.
	 */
	private String price;
	private String address;
	private String parkTime;        //营业时间
	private String marketPrice;    //市场价格
	private double latitude;    //纬度
	private String description;
	private String productCode;
	/**
	 * The three stock counts are separate ints, and no code here keeps the sellable count at or
	 * below the total.
	 */
	private int stockSellable; //可售卖的车位数
	private int stockTotal;  //车位数
	private int stockTimeTotal; //分时车位总数
	/**
	 * salePrice and earnest are floats, so a value like 0.1 is held only approximately, and sums
	 * of them can drift.
	 */
	private float salePrice;
	private float earnest;
	/**
	 * Longitude, like latitude, defaults to 0.0, which cannot be told apart from a real zero
	 * coordinate.
	 */
	private double longitude;
	/**
	 * type, transformFee and earnestType are int codes whose meaning is not enforced here.
	 */
	private int type;
	private int isParkingFee; //1扣车位费
	private int transformFee;
	private int earnestType;
	private ProductSale productSale;
	/**
	 * Each entry carries a start step, an end step and a price. The order of the list, and whether
	 * the ranges overlap, are left to whoever fills it.
	 */
	private ArrayList<SaleStepBean> saleStepList;
	private ArrayList<EarnestStepBean> earnestStepList;
	private ArrayList<String> tagList;
	private ArrayList<String> imageList;
	private String parkCode;
	/**
	 * This list is public as well as having accessors, so direct assignment can replace it without
	 * going through the setter.
	 */
	public ArrayList<ParkGateWayBean> productGatewayList;
	public ArrayList<ParkGateWayBean> getProductGatewayList() {
		return productGatewayList;
	}
	public void setProductGatewayList(ArrayList<ParkGateWayBean> productGatewayList) {
		this.productGatewayList = productGatewayList;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getParkTime() {
		return parkTime;
	}
	public void setParkTime(String parkTime) {
		this.parkTime = parkTime;
	}
	public ProductSale getProductSale() {
		return productSale;
	}
	public void setProductSale(ProductSale productSale) {
		this.productSale = productSale;
	}
	public String getMarketPrice() {
		return marketPrice;
	}
	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}
	
	
	public String getRelease() {
		return release;
	}
	public void setRelease(String release) {
		this.release = release;
	}
	public double getLatitude() {
		return latitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getReleaseId() {
		return releaseId;
	}
	public void setReleaseId(int releaseId) {
		this.releaseId = releaseId;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	
	public int getStockTotal() {
		return stockTotal;
	}
	public void setStockTotal(int stockTotal) {
		this.stockTotal = stockTotal;
	}
	
	public ArrayList<SaleStepBean> getSaleStepList() {
		return saleStepList;
	}
	public void setSaleStepList(ArrayList<SaleStepBean> saleStepList) {
		this.saleStepList = saleStepList;
	}
	public int getIsParkingFee() {
		return isParkingFee;
	}
	public void setIsParkingFee(int isParkingFee) {
		this.isParkingFee = isParkingFee;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public float getSalePrice() {
		return salePrice;
	}
	public void setSalePrice(float salePrice) {
		this.salePrice = salePrice;
	}
	public int getStockSellable() {
		return stockSellable;
	}
	public void setStockSellable(int stockSellable) {
		this.stockSellable = stockSellable;
	}
	public ArrayList<EarnestStepBean> getEarnestStepList() {
		return earnestStepList;
	}
	public void setEarnestStepList(ArrayList<EarnestStepBean> earnestStepList) {
		this.earnestStepList = earnestStepList;
	}
	public int getTransformFee() {
		return transformFee;
	}
	public void setTransformFee(int transformFee) {
		this.transformFee = transformFee;
	}
	public int getEarnestType() {
		return earnestType;
	}
	public void setEarnestType(int earnestType) {
		this.earnestType = earnestType;
	}
	public int getStockTimeTotal() {
		return stockTimeTotal;
	}
	public void setStockTimeTotal(int stockTimeTotal) {
		this.stockTimeTotal = stockTimeTotal;
	}
	public ArrayList<String> getTagList() {
		return tagList;
	}
	public void setTagList(ArrayList<String> tagList) {
		this.tagList = tagList;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public float getEarnest() {
		return earnest;
	}
	public void setEarnest(float earnest) {
		this.earnest = earnest;
	}
	public String getParkCode() {
		return parkCode;
	}
	public void setParkCode(String parkCode) {
		this.parkCode = parkCode;
	}
	public ArrayList<String> getImageList() {
		return imageList;
	}
	public void setImageList(ArrayList<String> imageList) {
		this.imageList = imageList;
	}
	
}
