// Stand-in for the host platform's NullKeyHashMap: only the members this code base calls.
package com.elnovio.pc.domain.product.impl;

import gw.api.domain.VehicleClassCodeSearchResult;
import java.util.Set;

public class NullKeyHashMap<K, V> {
  public void add(K k, V v) {
  }

  public Set<VehicleClassCodeSearchResult> get(K k) {
    return null;
  }
}
