// Stand-in for the host platform's RateBookInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.RateBook;

public class RateBookInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public RateBook cloneBeanForBundleTransfer() {
    return null;
  }

  public java.util.Map<String, entity.RateTable> getCachedTableMap() {
    return ((com.elnovio.pc.domain.rating.impl.RateBookInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.rating.impl.RateBookInternalMethods")).getCachedTableMap();
  }
}
