/*
 * Describes one parking lot by name, address, spot count, type, label and hourly price. It is
 * built either empty and then filled through setters, or in one step through the six-argument
 * constructor.
 */
package com.norvador.parking.dataModel;

public class ParkingLib {
	
	private String parkingLibName;
	private String parkingLibAddress;
	private int oddParkingNum;
	private String libType;
	private String libLabel;
	/**
	 * The hourly price is an int, so fractional prices cannot be held.
	 */
	private int hourPrice;
	
	/**
	 * Leaves the strings null and the numbers zero until setters run.
	 */
	public ParkingLib() {
		super();
	}
	
	/**
	 * Stores each argument as given, with no validation. The strings libType and libLabel sit side
	 * by side, so swapping them compiles without error.
	 */
	public ParkingLib(String parkingLibName, String parkingLibAddress, int oddParkingNum, String libType,
			String libLabel, int hourPrice) {
		super();
		this.parkingLibName = parkingLibName;
		this.parkingLibAddress = parkingLibAddress;
		this.oddParkingNum = oddParkingNum;
		this.libType = libType;
		this.libLabel = libLabel;
		this.hourPrice = hourPrice;
	}
	public String getParkingLibName() {
		return parkingLibName;
	}
	public void setParkingLibName(String parkingLibName) {
		this.parkingLibName = parkingLibName;
	}
	public String getParkingLibAddress() {
		return parkingLibAddress;
	}
	public void setParkingLibAddress(String parkingLibAddress) {
		this.parkingLibAddress = parkingLibAddress;
	}
	public int getOddParkingNum() {
		return oddParkingNum;
	}
	public void setOddParkingNum(int oddParkingNum) {
		this.oddParkingNum = oddParkingNum;
	}
	public String getLibType() {
		return libType;
	}
	public void setLibType(String libType) {
		this.libType = libType;
	}
	public String getLibLabel() {
		return libLabel;
	}
	public void setLibLabel(String libLabel) {
		this.libLabel = libLabel;
	}
	public int getHourPrice() {
		return hourPrice;
	}
	public void setHourPrice(int hourPrice) {
		this.hourPrice = hourPrice;
	}
	
}
