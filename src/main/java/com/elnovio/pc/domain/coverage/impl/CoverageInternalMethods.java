/*
 * Extends the public coverage methods and ClauseInternal with a product-model sync of cov terms
 * and access to the product-model type.
 */
package com.elnovio.pc.domain.coverage.impl;

import com.elnovio.pc.domain.coverage.CoveragePublicMethods;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.reflect.IType;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface CoverageInternalMethods extends CoveragePublicMethods, ClauseInternal {

  void syncCovTermsWithProductModel(CovTermAvailabilityContext ctx);

  IType getProductModelType();

}
