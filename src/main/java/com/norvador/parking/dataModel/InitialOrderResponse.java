/*
 * Carries one order record as mutable properties, each read and written through a plain getter and
 * setter pair with no checks, conversion or derived values. Times, the planned duration, the walk
 * distance and both cost scope bounds are all kept as text, so any parsing, comparison or
 * arithmetic on them happens in the callers. Numeric fields start at zero and string fields at
 * null until a setter assigns them, so an unset count or amount cannot be told apart from a real
 * zero.
 */
package com.norvador.parking.dataModel;

public class InitialOrderResponse {

	/**
	 * 描述：用户已经提交的意向单
	 */
		private String orderCode;
		private String parkDestination;
		/**
		 * The end and start of the cost scope are separate strings, and nothing here compares them
		 * or checks that the start lies below the end.
		 */
		private String endCostScope;
		private String startCostScope;
		private String productCode;
		private String plateNumber;
		/**
		 * The planned entry time, exit time and length are independent strings; the length is not
		 * computed from the two times, so a caller that changes one must update the others itself.
		 */
		private String planEnterTime;
		private String planOutTime;
		private String planTimeLength;
		/**
		 * The price markup is a whole number, while the service amount is a double.
		 */
		private int priceMarkup;
		private String walkDistance;
		private double serviceAmount;
		private int status;
		/**
		 * This code is kept alongside orderCode, and no setter copies one into the other.
		 */
		private String intentorderCode;
		private int id;
		private int mId;
		/**
		 * Coordinates default to 0.0, so an unset position looks the same as a real point at
		 * latitude and longitude zero.
		 */
		private double longitude;
		private double latitude;
		private int manageId;
		private String arrivalTime;
		private String createTime;
		
		public String getOrderCode() {
			return orderCode;
		}
		public void setOrderCode(String orderCode) {
			this.orderCode = orderCode;
		}
		public String getArrivalTime() {
			return arrivalTime;
		}
		public void setArrivalTime(String arrivalTime) {
			this.arrivalTime = arrivalTime;
		}
		public String getCreateTime() {
			return createTime;
		}
		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}
		public String getEndCostScope() {
			return endCostScope;
		}
		public void setEndCostScope(String endCostScope) {
			this.endCostScope = endCostScope;
		}
		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public String getIntentorderCode() {
			return intentorderCode;
		}
		public void setIntentorderCode(String intentorderCode) {
			this.intentorderCode = intentorderCode;
		}
		public double getLatitude() {
			return latitude;
		}
		public void setLatitude(double latitude) {
			this.latitude = latitude;
		}
		public double getLongitude() {
			return longitude;
		}
		public void setLongitude(double longitude) {
			this.longitude = longitude;
		}
		public int getmId() {
			return mId;
		}
		public void setmId(int mId) {
			this.mId = mId;
		}
		public int getManageId() {
			return manageId;
		}
		public void setManageId(int manageId) {
			this.manageId = manageId;
		}
		public String getParkDestination() {
			return parkDestination;
		}
		public void setParkDestination(String parkDestination) {
			this.parkDestination = parkDestination;
		}
		public String getPlanEnterTime() {
			return planEnterTime;
		}
		public void setPlanEnterTime(String planEnterTime) {
			this.planEnterTime = planEnterTime;
		}
		public String getPlanOutTime() {
			return planOutTime;
		}
		public void setPlanOutTime(String planOutTime) {
			this.planOutTime = planOutTime;
		}
		public String getPlanTimeLength() {
			return planTimeLength;
		}
		public void setPlanTimeLength(String planTimeLength) {
			this.planTimeLength = planTimeLength;
		}
		public String getPlateNumber() {
			return plateNumber;
		}
		public void setPlateNumber(String plateNumber) {
			this.plateNumber = plateNumber;
		}
		public int getPriceMarkup() {
			return priceMarkup;
		}
		public void setPriceMarkup(int priceMarkup) {
			this.priceMarkup = priceMarkup;
		}
		public String getProductCode() {
			return productCode;
		}
		public void setProductCode(String productCode) {
			this.productCode = productCode;
		}
		public double getServiceAmount() {
			return serviceAmount;
		}
		public void setServiceAmount(double serviceAmount) {
			this.serviceAmount = serviceAmount;
		}
		
		public String getStartCostScope() {
			return startCostScope;
		}
		public void setStartCostScope(String startCostScope) {
			this.startCostScope = startCostScope;
		}
		public int getStatus() {
			return status;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public String getWalkDistance() {
			return walkDistance;
		}
		public void setWalkDistance(String walkDistance) {
			this.walkDistance = walkDistance;
		}

}
