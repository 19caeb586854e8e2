/*
 * Declares the internal-visibility operations of a policy condition beyond its public and clause
 * methods: cov term checking and syncing against the product model, initialize and removal events,
 * and the product-model type; PolicyConditionImpl implements them.
 */
package com.elnovio.pc.domain.coverage.impl;

import com.elnovio.pc.domain.coverage.PolicyConditionPublicMethods;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PolicyLine;

import gw.api.web.productmodel.ProductModelSyncIssue;
import gw.lang.reflect.IType;

import java.util.List;

@EntityInterface(InterfaceVisibility.INTERNAL )
public interface PolicyConditionInternalMethods extends PolicyConditionPublicMethods, ClauseInternal {

  public void syncCovTermsWithProductModel(CovTermAvailabilityContext ctx);

  public List<? extends ProductModelSyncIssue> checkCovTermsAgainstProductModel(CovTermAvailabilityContext ctx);

  /**
   * fixIssue true also fixes each issue it returns; the caller chooses the policy line instead of
   * it coming from the owning coverable.
   */
  public List<? extends ProductModelSyncIssue> checkCovTermsAgainstProductModelwLine(CovTermAvailabilityContext ctx, PolicyLine policyLine, boolean fixIssue);

  public void fireInitializeEvent();

  public void fireRemovalEvent();

  public IType getProductModelType();
}
