package com.elnovio.pc.domain.productmodel.type.skeleton;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Collection;

/**
 * A map that can be locked against changes. While locked, every change throws
 * {@link UnsupportedOperationException}; reads are unaffected. The key, value and entry views are
 * read-only.
 */
public class LockableMap<K, V> extends HashMap<K, V> {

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
  public Set<K> keySet() {
    return Collections.unmodifiableSet(super.keySet());
  }

  @Override
  public Collection<V> values() {
    return Collections.unmodifiableCollection(super.values());
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return Collections.unmodifiableSet(super.entrySet());
  }
}
