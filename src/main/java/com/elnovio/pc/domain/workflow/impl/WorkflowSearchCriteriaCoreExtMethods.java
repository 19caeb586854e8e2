/*
 * Declares a product accessor pair for workflow search criteria, so callers can filter workflows
 * by product rather than by raw product code.
 */
package com.elnovio.pc.domain.workflow.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.productmodel.Product;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface WorkflowSearchCriteriaCoreExtMethods {
  Product getProduct();

  void setProduct(Product value);
}
