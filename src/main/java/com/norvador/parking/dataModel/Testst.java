/*
 * Holds two ints and two strings set by its constructor, and orders instances by time1 alone, so
 * sorting a list of them arranges it by time1, smallest first.
 */
package com.norvador.parking.dataModel;

import java.io.Serializable;

public class Testst implements Serializable,Comparable{
	private String time22; 
	private int time1;
	private String time2;
	private int time3;
	
	public Testst(int time1, String time2,String time22,int time3) {
		super();
		this.time1 = time1;
		this.time2 = time2;
		this.time22 = time22;
		this.time3 = time3;
	}
	@Override
	public int compareTo(Object another) {
		Testst tst = (Testst)another;
		return this.time1-tst.time1;
	}
	public String getTime22() {
		return time22;
	}
	public void setTime22(String time22) {
		this.time22 = time22;
	}
	public int getTime1() {
		return time1;
	}
	public void setTime1(int time1) {
		this.time1 = time1;
	}
	public String getTime2() {
		return time2;
	}
	public void setTime2(String time2) {
		this.time2 = time2;
	}
	public int getTime3() {
		return time3;
	}
	public void setTime3(int time3) {
		this.time3 = time3;
	}
	
	
}
