/*
 * Holds three pairs of a content string and a count, one pair each for sys, ord and grab messages,
 * and each pair is set independently.
 */
package com.norvador.parking.dataModel;

public class UnReadMessageResponse {

		/**
		 * Nothing links a count to its content, so a count above zero can sit beside a null
		 * content string.
		 */
		private String sysContent;
		private int sysCount;
		private String ordContent;
		private int ordCount;
		private String grabContent;
		private int grabCount;
		public String getSysContent() {
			return sysContent;
		}
		public void setSysContent(String sysContent) {
			this.sysContent = sysContent;
		}
		public int getSysCount() {
			return sysCount;
		}
		public void setSysCount(int sysCount) {
			this.sysCount = sysCount;
		}
		public String getOrdContent() {
			return ordContent;
		}
		public void setOrdContent(String ordContent) {
			this.ordContent = ordContent;
		}
		public int getOrdCount() {
			return ordCount;
		}
		public void setOrdCount(int ordCount) {
			this.ordCount = ordCount;
		}
		public String getGrabContent() {
			return grabContent;
		}
		public void setGrabContent(String grabContent) {
			this.grabContent = grabContent;
		}
		public int getGrabCount() {
			return grabCount;
		}
		public void setGrabCount(int grabCount) {
			this.grabCount = grabCount;
		}
		
		
}
