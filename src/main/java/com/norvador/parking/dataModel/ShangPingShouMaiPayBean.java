/*
 * Pairs an order number with an alipay string; both stay null until set and are stored as given,
 * without parsing.
 */
package com.norvador.parking.dataModel;

public class ShangPingShouMaiPayBean {

		private String orderNo;
		private String alipay;
		public String getOrderNo() {
			return orderNo;
		}
		public void setOrderNo(String orderNo) {
			this.orderNo = orderNo;
		}
		public String getAlipay() {
			return alipay;
		}
		public void setAlipay(String alipay) {
			this.alipay = alipay;
		}
		
		
		
}
