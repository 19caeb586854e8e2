// Stand-in for the host platform's RateBookInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.RateBook;

public class RateBookInternal {
  public RateBook cloneBeanForBundleTransfer() {
    return null;
  }

  public Object getCachedTableMap() {
    return null;
  }
}
