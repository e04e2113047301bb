/*
 * Groups WalletDetailChildBean entries under one month name. The list stays null until set, and
 * the getter returns that same list rather than a copy.
 */
package com.norvador.parking.dataModel;

import java.util.ArrayList;

public class WalletDetailParentBean {
		private String monthName;
		 private ArrayList<WalletDetailChildBean> walletList;
		public String getMonthName() {
			return monthName;
		}
		public void setMonthName(String monthName) {
			this.monthName = monthName;
		}
		public ArrayList<WalletDetailChildBean> getWalletList() {
			return walletList;
		}
		public void setWalletList(ArrayList<WalletDetailChildBean> walletList) {
			this.walletList = walletList;
		}
		 
		 
}
