/*
 * Reports one implementRates call back to its caller: the component and version asked for, the
 * status that RateServerBean.implement chose, and, for a corrupted load only, the logging text of
 * the RatingException.
 */
package com.peldavan.rate.implement;

import java.io.Serializable;

/**
 * The outcome of implementing a component version (RateDefs.COMPONENT_STATUS_*).
 */
public class ImplementStatus implements Serializable {

	private String componentName; // component name
	private String versionName;   // version
	private String status;        // RateDefs.COMPONENT_STATUS_*
	/**
	 * Stays null unless loadData failed for a component that was complete and in effect.
	 */
	private String message;       // why, when it failed

	private static final long serialVersionUID = 1L;

	public String getComponentName() {
		return componentName;
	}
	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}
	public String getVersionName() {
		return versionName;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
}
