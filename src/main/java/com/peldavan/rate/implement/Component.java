package com.peldavan.rate.implement;

import java.io.Serializable;

/**
 * A rate data component: a set of data files for one service type, with its
 * version and dates of effect.
 */
public class Component implements Serializable {

	private String name;           // component name
	private String version;        // version
	private String serviceType;    // composite service type of the data
	private String effectiveDate;  // CCYYMMDD
	private String expirationDate; // CCYYMMDD, empty for no end
	private String[] dataFiles;    // paths of the data files

	private static final long serialVersionUID = 1L;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getServiceType() {
		return serviceType;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public String getEffectiveDate() {
		return effectiveDate;
	}
	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public String getExpirationDate() {
		return expirationDate;
	}
	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}
	public String[] getDataFiles() {
		return dataFiles;
	}
	public void setDataFiles(String[] dataFiles) {
		this.dataFiles = dataFiles;
	}
}
