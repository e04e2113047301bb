/*
 * Wraps one string-to-string map that stays null until set; the getter hands back that same map
 * object, so edits through it change this bean.
 */
package com.norvador.parking.dataModel;

import java.util.Map;

public class SPTGbean {

		private Map<String, String>  responsebody;

		public Map<String, String> getResponsebody() {
			return responsebody;
		}

		public void setResponsebody(Map<String, String> responsebody) {
			this.responsebody = responsebody;
		}

}
