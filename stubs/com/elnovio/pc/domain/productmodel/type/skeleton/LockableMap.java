// Stand-in for the host platform's LockableMap: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

import java.util.Set;

public class LockableMap<K, V> {
  public ProductModelIndex get(Class clazz) {
    return null;
  }

  public Set<Class> keySet() {
    return null;
  }

  public void lock() {
  }

  public void put(K k, V v) {
  }

  public void unlock() {
  }

  public Iterable<ProductModelIndex> values() {
    return null;
  }
}
