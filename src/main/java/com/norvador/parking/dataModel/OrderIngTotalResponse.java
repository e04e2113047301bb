/*
 * Holds two independent counters, one for appointments and one for parking; each starts at zero
 * and changes only through its setter.
 */
package com.norvador.parking.dataModel;

public class OrderIngTotalResponse {

		private int appointmentTotal;
		private int parkingTotal;
		
		public int getAppointmentTotal() {
			return appointmentTotal;
		}
		public void setAppointmentTotal(int appointmentTotal) {
			this.appointmentTotal = appointmentTotal;
		}
		public int getParkingTotal() {
			return parkingTotal;
		}
		public void setParkingTotal(int parkingTotal) {
			this.parkingTotal = parkingTotal;
		}
	
}
