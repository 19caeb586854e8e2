/*
 * Internal-visibility entity interface for policy locations. It joins the public location methods
 * with level-aware validation and adds removal of territory codes by line pattern, which
 * PolicyLocationImpl implements.
 */
package com.elnovio.pc.domain.policy.period.impl;

import com.elnovio.pc.domain.policy.period.PolicyLocationPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.system.entity.LevelAwareValidatableBean;

import gw.api.productmodel.PolicyLinePattern;

@EntityInterface (InterfaceVisibility.INTERNAL)
public interface PolicyLocationInternalMethods extends PolicyLocationPublicMethods, LevelAwareValidatableBean {
    void removeTerritoryCodesForLine (PolicyLinePattern linePattern);
}
