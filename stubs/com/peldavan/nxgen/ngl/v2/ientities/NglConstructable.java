/*
 * Stand-in for the NGL logging library (com.peldavan.nxgen.ngl.v2), which no
 * registry serves: only the members that the project calls or overrides.
 */
package com.peldavan.nxgen.ngl.v2.ientities;

/**
 * An NGL logger that can be set up after it is constructed.
 */
public interface NglConstructable extends NglInterface {

	void setAppName(String appName);

	void setLevel(String level);

	void setPropertyFileName(String propertyFileName);
}
