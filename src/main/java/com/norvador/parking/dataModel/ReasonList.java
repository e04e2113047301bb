/*
 * Wraps a list of Reason entries that starts as an empty ArrayList, so the getter returns null
 * only after the setter has been given null.
 */
package com.norvador.parking.dataModel;

import java.util.ArrayList;
import java.util.List;

public class ReasonList {

		private List<Reason> reasonPoList= new ArrayList<Reason>();

		public List<Reason> getReasonPoList() {
			return reasonPoList;
		}

		public void setReasonPoList(List<Reason> reasonPoList) {
			this.reasonPoList = reasonPoList;
		}

}
