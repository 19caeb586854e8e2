// Stand-in for the host platform's RateBookInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.RateBook;

public class RateBookInternal {
  public RateBook cloneBeanForBundleTransfer() {
    return null;
  }

  public java.util.Map<String, entity.RateTable> getCachedTableMap() {
    return null;
  }
}
