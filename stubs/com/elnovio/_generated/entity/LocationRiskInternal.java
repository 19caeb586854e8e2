// Stand-in for the host platform's LocationRiskInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class LocationRiskInternal {
  public boolean isZeroWidth() {
    return false;
  }
}
