// Stand-in for the host platform's ExclusionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import entity.EffDatedBase;
import gw.api.domain.ExclusionAdapter;
import java.util.Date;
import typekey.Currency;

public interface ExclusionInternal extends ExclusionAdapter {
  default void fireInitializeEvent() {
  }

  default void fireRemovalEvent() {
  }

  default EffDatedBase getSliceUntyped(Date date) {
    return null;
  }

  default void setCurrency(Currency currency) {
  }

  default void syncCovTermsWithProductModel(CovTermAvailabilityContext covTermAvailabilityContext) {
  }
}
