package com.elnovio.pc.domain.product.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A multimap from key to a set of values in which null is a key like any other, so values can be
 * found by a null key as well.
 */
public class NullKeyHashMap<K, V> {

  private final Map<K, Set<V>> _values = new HashMap<K, Set<V>>();

  public void add(K key, V value) {
    Set<V> values = _values.get(key);
    if (values == null) {
      values = new LinkedHashSet<V>();
      _values.put(key, values);
    }
    values.add(value);
  }

  /**
   * The values added under the key, or an empty set.
   */
  public Set<V> get(K key) {
    Set<V> values = _values.get(key);
    return values != null ? Collections.unmodifiableSet(values) : Collections.<V>emptySet();
  }
}
