package com.elnovio.pc.domain.coverage.impl;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.system.entity.IncludeInDelegateCodeGeneration;

import entity.PolicyLine;

import gw.api.domain.Clause;
import gw.api.web.productmodel.ProductModelSyncIssue;

import java.util.List;

/**
 * ClAUSE: common base for Exclusion, Condition, and Coverage
 * <br> RESPONSIBILITIES:
 * <li> declare methods present on all classes (like CovTerm attach, copy, etc) that are implemented differently in each class
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
@IncludeInDelegateCodeGeneration
public interface ClauseInternal extends Clause {

  /**
   * Reports CovTerms on this clause that disagree with the product model for the given context,
   * without fixing them.
   */
  List<? extends ProductModelSyncIssue> checkCovTermsAgainstProductModel(CovTermAvailabilityContext ctx);

  /**
   * Same check against an explicit policy line; when fixIssue is true, each reported issue is also
   * fixed on the clause.
   */
  List<? extends ProductModelSyncIssue> checkCovTermsAgainstProductModelwLine(CovTermAvailabilityContext ctx, PolicyLine policyline, boolean fixIssue);

  /*
   * Get the name of the type in the ProductModel
   */
  String getProductModelTypeName();

}
