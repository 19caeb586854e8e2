// Stand-in for the host platform's PolicyConditionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import entity.EffDatedBase;
import gw.api.domain.PolicyConditionAdapter;
import java.util.Date;
import typekey.Currency;

public interface PolicyConditionInternal extends PolicyConditionAdapter {
  default void fireInitializeEvent() {
    ((com.elnovio.pc.domain.coverage.impl.PolicyConditionInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.PolicyConditionInternalMethods")).fireInitializeEvent();
  }

  default void fireRemovalEvent() {
    ((com.elnovio.pc.domain.coverage.impl.PolicyConditionInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.PolicyConditionInternalMethods")).fireRemovalEvent();
  }

  default EffDatedBase getSliceUntyped(Date date) {
    return null;
  }

  default void setCurrency(Currency currency) {
    ((entity.KeyableBean) this).setFieldValue("Currency", currency);
  }

  default void syncCovTermsWithProductModel(CovTermAvailabilityContext covTermAvailabilityContext) {
    ((com.elnovio.pc.domain.coverage.impl.PolicyConditionInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.PolicyConditionInternalMethods")).syncCovTermsWithProductModel(covTermAvailabilityContext);
  }
}
