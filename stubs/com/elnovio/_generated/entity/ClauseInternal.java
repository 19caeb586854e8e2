// Stand-in for the host platform's ClauseInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import entity.PolicyLine;
import java.util.Collection;

public interface ClauseInternal {
  default Collection<? extends gw.api.web.productmodel.ProductModelSyncIssue> checkCovTermsAgainstProductModelwLine(CovTermAvailabilityContext covTermAvailabilityContext, PolicyLine policyLine, boolean b) {
    return null;
  }

  default String getProductModelTypeName() {
    return null;
  }
}
