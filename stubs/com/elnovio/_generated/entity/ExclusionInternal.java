// Stand-in for the host platform's ExclusionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import entity.EffDatedBase;
import gw.api.domain.ExclusionAdapter;
import java.util.Date;
import typekey.Currency;

public interface ExclusionInternal extends ExclusionAdapter {
  default void fireInitializeEvent() {
    ((com.elnovio.pc.domain.coverage.impl.ExclusionInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.ExclusionInternalMethods")).fireInitializeEvent();
  }

  default void fireRemovalEvent() {
    ((com.elnovio.pc.domain.coverage.impl.ExclusionInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.ExclusionInternalMethods")).fireRemovalEvent();
  }

  default EffDatedBase getSliceUntyped(Date date) {
    return null;
  }

  default void setCurrency(Currency currency) {
    ((entity.KeyableBean) this).setFieldValue("Currency", currency);
  }

  default void syncCovTermsWithProductModel(CovTermAvailabilityContext covTermAvailabilityContext) {
    ((com.elnovio.pc.domain.coverage.impl.ExclusionInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.ExclusionInternalMethods")).syncCovTermsWithProductModel(covTermAvailabilityContext);
  }
}
