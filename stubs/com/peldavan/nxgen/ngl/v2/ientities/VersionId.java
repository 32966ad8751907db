/*
 * Stand-in for the NGL logging library (com.peldavan.nxgen.ngl.v2), which no
 * registry serves: only the members that the project calls or overrides.
 */
package com.peldavan.nxgen.ngl.v2.ientities;

/**
 * The version of an NGL logger.
 */
public interface VersionId {
}
