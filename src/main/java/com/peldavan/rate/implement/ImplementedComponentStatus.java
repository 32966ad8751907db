/*
 * Is the record that RateServerBean keeps for each implementRates call, in a static map keyed by
 * component, version and data location joined with '|'. A repeat call with the same three values
 * replaces the earlier record. getImplementedDataStatus filters these records by each non-null
 * argument.
 */
package com.peldavan.rate.implement;

import java.io.Serializable;

/**
 * The recorded status of an implemented component version.
 */
public class ImplementedComponentStatus implements Serializable {

	private String componentName; // component name
	private String versionName;   // version
	private String dataLocation;  // directory of the component
	/**
	 * Null when the component's configuration file could not be read; the status is then MISSING.
	 */
	private String serviceType;   // composite service type of the data
	private String status;        // RateDefs.COMPONENT_STATUS_*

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
	public String getDataLocation() {
		return dataLocation;
	}
	public void setDataLocation(String dataLocation) {
		this.dataLocation = dataLocation;
	}
	public String getServiceType() {
		return serviceType;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
