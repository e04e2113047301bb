/*
 * Wraps a single private string, content, which starts as null.
 */
package com.norvador.parking.dataModel;

public class ParkLotTag {
		
			private String content;
			
	}
