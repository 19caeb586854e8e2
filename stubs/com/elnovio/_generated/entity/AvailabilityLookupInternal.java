// Stand-in for the host platform's AvailabilityLookupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class AvailabilityLookupInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public Object getLookupTargetKey() {
    return ((com.elnovio.pc.domain.productmodel.impl.LookupInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader
        .implementationOf(this, "com.elnovio.pc.domain.productmodel.impl.LookupInternalMethods")).getLookupTargetKey();
  }
}
