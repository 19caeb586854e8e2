package com.elnovio.pc.domain.policy.lines.impl;

import com.elnovio.pc.domain.policy.lines.PolicyLinePublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.policy.PolicyLineJavaMethods;

/**
 * The {@code PolicyLine} policy line public methods plus any methods that are
 * needed by implementers that are not needed by clients.
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface PolicyLineInternalMethods extends PolicyLinePublicMethods {

  /**
   * Returns the "methods" delegate for this policy line.
   *
   * @return the methods delegate
   */
  PolicyLineJavaMethods getMethodsDelegate();

  /**
   * Sets the branch's base state from the policy address state,
   * if the branch has a policy address and no base state yet.
   */
  void initializeBaseState();

  /**
   * Returns the product model type name of the
   * {@code gw.api.productmodel.PolicyLinePattern} associated with this policy line.
   *
   * @return the product model type name
   */
  String getProductModelTypeName();
}
