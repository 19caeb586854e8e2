/*
 * Extends HashMap with a lock flag: each mutating method, the compute and merge family and
 * putIfAbsent included, calls checkUnlocked before delegating, so nothing changes while locked.
 * Reads such as get and containsKey are inherited untouched. The keySet, values and entrySet views
 * are wrapped read-only whether the map is locked or not, so all changes must go through the map's
 * own methods.
 */
package com.elnovio.pc.domain.productmodel.type.skeleton;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Collection;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A map that can be locked against changes. While locked, every change throws
 * {@link UnsupportedOperationException}; reads are unaffected. The key, value and entry views are
 * read-only.
 */
public class LockableMap<K, V> extends HashMap<K, V> {

  /**
   * Volatile, so a lock set by one thread is seen by a later check made in another thread.
   */
  private volatile boolean _locked;

  public void lock() {
    _locked = true;
  }

  public void unlock() {
    _locked = false;
  }

  public boolean isLocked() {
    return _locked;
  }

  /**
   * Throws before delegating, so a rejected call neither changes the map nor runs a given mapping
   * function.
   */
  private void checkUnlocked() {
    if (_locked) {
      throw new UnsupportedOperationException("The map is locked");
    }
  }

  @Override
  public V put(K key, V value) {
    checkUnlocked();
    return super.put(key, value);
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> m) {
    checkUnlocked();
    super.putAll(m);
  }

  @Override
  public V remove(Object key) {
    checkUnlocked();
    return super.remove(key);
  }

  @Override
  public void clear() {
    checkUnlocked();
    super.clear();
  }

  @Override
  public V putIfAbsent(K key, V value) {
    checkUnlocked();
    return super.putIfAbsent(key, value);
  }

  @Override
  public boolean remove(Object key, Object value) {
    checkUnlocked();
    return super.remove(key, value);
  }

  @Override
  public boolean replace(K key, V oldValue, V newValue) {
    checkUnlocked();
    return super.replace(key, oldValue, newValue);
  }

  @Override
  public V replace(K key, V value) {
    checkUnlocked();
    return super.replace(key, value);
  }

  @Override
  public V computeIfAbsent(K key, Function<? super K, ? extends V> mappingFunction) {
    checkUnlocked();
    return super.computeIfAbsent(key, mappingFunction);
  }

  @Override
  public V computeIfPresent(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
    checkUnlocked();
    return super.computeIfPresent(key, remappingFunction);
  }

  @Override
  public V compute(K key, BiFunction<? super K, ? super V, ? extends V> remappingFunction) {
    checkUnlocked();
    return super.compute(key, remappingFunction);
  }

  @Override
  public V merge(K key, V value, BiFunction<? super V, ? super V, ? extends V> remappingFunction) {
    checkUnlocked();
    return super.merge(key, value, remappingFunction);
  }

  @Override
  public void replaceAll(BiFunction<? super K, ? super V, ? extends V> function) {
    checkUnlocked();
    super.replaceAll(function);
  }

  @Override
  public Set<K> keySet() {
    return Collections.unmodifiableSet(super.keySet());
  }

  @Override
  public Collection<V> values() {
    return Collections.unmodifiableCollection(super.values());
  }

  /**
   * Taking the entry set of an unmodifiable map, rather than wrapping the set alone, also blocks
   * Map.Entry.setValue, which an unmodifiable set would still let through to the HashMap entries.
   */
  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return Collections.unmodifiableMap(new AbstractMap<K, V>() {
      @Override
      public Set<Map.Entry<K, V>> entrySet() {
        // The qualified super call reaches HashMap.entrySet of this map; a plain entrySet() here
        // would call the anonymous map's own method and recurse.
        return LockableMap.super.entrySet();
      }
    }).entrySet();
  }
}
