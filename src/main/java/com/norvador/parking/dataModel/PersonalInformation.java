/*
 * Holds a user's birthday, nickname, sex code and image reference as mutable properties, and
 * implements Serializable so instances can go through Java object serialization.
 */
package com.norvador.parking.dataModel;

import java.io.Serializable;

public class PersonalInformation implements Serializable{

		private String ubirthday;
		private String usernick;
		/**
		 * usex is an int code that is not interpreted here, and it defaults to 0.
		 */
		private int usex;
		
		private String uimg;
		
		public String getUbirthday() {
			return ubirthday;
		}
		public void setUbirthday(String ubirthday) {
			this.ubirthday = ubirthday;
		}
		public String getUsernick() {
			return usernick;
		}
		public void setUsernick(String usernick) {
			this.usernick = usernick;
		}
		public int getUsex() {
			return usex;
		}
		public void setUsex(int usex) {
			this.usex = usex;
		}
		public String getUimg() {
			return uimg;
		}
		public void setUimg(String uimg) {
			this.uimg = uimg;
		}
		
		
}
