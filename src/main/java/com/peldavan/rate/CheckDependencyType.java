package com.peldavan.rate;

import java.io.Serializable;

/**
 * The service types whose data a dependency check asks for.
 */
public class CheckDependencyType implements Serializable {

	private String[] dependencyTypes; // service types

	private static final long serialVersionUID = 1L;

	public String[] getDependencyTypes() {
		return dependencyTypes;
	}
	public void setDependencyTypes(String[] dependencyTypes) {
		this.dependencyTypes = dependencyTypes;
	}
}
