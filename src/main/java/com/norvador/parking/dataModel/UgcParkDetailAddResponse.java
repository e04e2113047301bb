/*
 * Pairs a wallet text with a welfare count, which are null and 0 respectively until set.
 */
package com.norvador.parking.dataModel;

public class UgcParkDetailAddResponse {

	private String walletContext;
		private int welfareNum;

		public String getWalletContext() {
			return walletContext;
		}

		public void setWalletContext(String walletContext) {
			this.walletContext = walletContext;
		}

		public int getWelfareNum() {
			return welfareNum;
		}

		public void setWelfareNum(int welfareNum) {
			this.welfareNum = welfareNum;
		}

}
