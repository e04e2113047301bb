/*
 * Holds a parking lot's name, a remaining count, a price and two tags. The only constructor sets
 * all five at once, and setters can change them afterwards.
 */
package com.norvador.parking.dataModel;

public class ParklotBean {
		
		/**
		 * The field name starts with a capital letter, so the constructor and setter assign it
		 * without this, because the parameter parkLotName differs from it in case.
		 */
		private String ParkLotName;
		private int leaveParkLot;
		private int price;
		private String tag0;
		private String tag1;
		
		/**
		 * Because this constructor is declared, Java generates no no-argument constructor for the
		 * class.
		 */
		public ParklotBean(String parkLotName, int leaveParkLot, int price,
				String tag0, String tag1) {
			super();
			ParkLotName = parkLotName;
			this.leaveParkLot = leaveParkLot;
			this.price = price;
			this.tag0 = tag0;
			this.tag1 = tag1;
		}
		
		public String getParkLotName() {
			return ParkLotName;
		}
		public void setParkLotName(String parkLotName) {
			ParkLotName = parkLotName;
		}
		public int getLeaveParkLot() {
			return leaveParkLot;
		}
		public void setLeaveParkLot(int leaveParkLot) {
			this.leaveParkLot = leaveParkLot;
		}
		public int getPrice() {
			return price;
		}
		public void setPrice(int price) {
			this.price = price;
		}
		public String getTag0() {
			return tag0;
		}
		public void setTag0(String tag0) {
			this.tag0 = tag0;
		}
		public String getTag1() {
			return tag1;
		}
		public void setTag1(String tag1) {
			this.tag1 = tag1;
		}
	}
