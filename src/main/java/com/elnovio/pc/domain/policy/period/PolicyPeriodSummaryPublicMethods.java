/*
 * Declares domain-visible PolicyPeriodSummary methods, published to Gosu: filling the summary from
 * a PolicyPeriod, reading its product, and a boxed term-archived flag whose type permits null.
 */
package com.elnovio.pc.domain.policy.period;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PolicyPeriod;

import gw.api.productmodel.Product;
import gw.lang.PublishInGosu;

@EntityInterface( InterfaceVisibility.DOMAIN )
@PublishInGosu
public interface PolicyPeriodSummaryPublicMethods
{

  void populateFromPolicyPeriod( PolicyPeriod period );

  Product getProduct();

  Boolean isTermArchived();
}
