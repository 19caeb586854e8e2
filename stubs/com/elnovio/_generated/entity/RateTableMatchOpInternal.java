// Stand-in for the host platform's RateTableMatchOpInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.rating.impl.RateTableMatchOpInternalMethods;

public class RateTableMatchOpInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void removeListener() {
    internalMethods().removeListener();
  }

  public void setListener(RateTableMatchOpInternalMethods.BundleClearListener bundleClearListener) {
    internalMethods().setListener(bundleClearListener);
  }

  private RateTableMatchOpInternalMethods internalMethods() {
    return (RateTableMatchOpInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, RateTableMatchOpInternalMethods.class.getName());
  }
}
