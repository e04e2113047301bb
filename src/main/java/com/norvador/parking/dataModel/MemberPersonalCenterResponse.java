/*
 * Adds a total count and a welfare amount to the fields inherited from BaseBean, exposing both
 * through plain accessors.
 */
package com.norvador.parking.dataModel;

import com.norvador.parking.netdata.BaseBean;

public class MemberPersonalCenterResponse extends BaseBean{

		private int total;
		/**
		 * The amount is a float, so a value such as 0.1 is stored only approximately.
		 */
		private float welfareAmount;
		
		public float getWelfareAmount() {
			return welfareAmount;
		}

		public void setWelfareAmount(float welfareAmount) {
			this.welfareAmount = welfareAmount;
		}

		public int getTotal() {
			return total;
		}

		public void setTotal(int total) {
			this.total = total;
		}
}
