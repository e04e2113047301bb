/*
 * Holds two Integer flags that start as null rather than 0, so unboxing either one to int before
 * it is set throws NullPointerException.
 */
package com.norvador.parking.dataModel;

public class ShangPingIsShow {

		private Integer isDetail;
		private Integer isShow;
		
		public Integer getIsDetail() {
			return isDetail;
		}
		public void setIsDetail(Integer isDetail) {
			this.isDetail = isDetail;
		}
		public Integer getIsShow() {
			return isShow;
		}
		public void setIsShow(Integer isShow) {
			this.isShow = isShow;
		}
		
		
}
