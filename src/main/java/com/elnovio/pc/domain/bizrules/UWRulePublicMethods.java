/*
 * Declares the single rule check telling whether it is a first version.
 */
package com.elnovio.pc.domain.bizrules;

public interface UWRulePublicMethods {

    boolean isFirstVersion();
}
