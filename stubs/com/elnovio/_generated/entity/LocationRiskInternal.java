// Stand-in for the host platform's LocationRiskInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public interface LocationRiskInternal {
  default boolean isZeroWidth() {
    return false;
  }
}
