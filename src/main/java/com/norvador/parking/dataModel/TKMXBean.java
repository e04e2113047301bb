/*
 * Holds three float amounts and an int refoundType code, all starting at zero and changed only
 * through plain setters.
 */
package com.norvador.parking.dataModel;

public class TKMXBean {

		/**
		 * The amounts are floats, so values like 0.1 are stored approximately, and adding
		 * orderMoney, walletMoney and xuanMoney can leave small rounding errors.
		 */
		private float orderMoney;
		/**
		 * refoundType is an int code whose values are not checked here.
		 */
		private int refoundType;
		private float walletMoney;
		private float xuanMoney;
		public float getOrderMoney() {
			return orderMoney;
		}
		public void setOrderMoney(float orderMoney) {
			this.orderMoney = orderMoney;
		}
		public int getRefoundType() {
			return refoundType;
		}
		public void setRefoundType(int refoundType) {
			this.refoundType = refoundType;
		}
		public float getWalletMoney() {
			return walletMoney;
		}
		public void setWalletMoney(float walletMoney) {
			this.walletMoney = walletMoney;
		}
		public float getXuanMoney() {
			return xuanMoney;
		}
		public void setXuanMoney(float xuanMoney) {
			this.xuanMoney = xuanMoney;
		}
		
		
}
