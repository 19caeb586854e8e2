/*
 * Internal-visibility entity interface for rate factors that adds no members of its own beyond the
 * public rate-factor methods.
 */
package com.elnovio.pc.domain.policy.impl;

import com.elnovio.pc.domain.policy.entity.RateFactorPublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface RateFactorInternalMethods extends RateFactorPublicMethods {}
