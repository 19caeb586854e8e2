// Stand-in for the host platform's BundleInternal: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core.impl;

import com.elnovio.commons.entity.EntityBundleVersion;
import entity.KeyableBean;
import gw.pl.persistence.core.Key;
import java.util.Set;

public class BundleInternal {
  private final gw.pl.persistence.core.Bundle _bundle;

  public BundleInternal() {
    this(null);
  }

  /** The internal view of the bundle: its members answer from the bundle. */
  public BundleInternal(gw.pl.persistence.core.Bundle bundle) {
    _bundle = bundle;
  }

  private com.elnovio.pl.system.bundle.EntityBundleImpl entityBundle() {
    return (com.elnovio.pl.system.bundle.EntityBundleImpl) _bundle;
  }

  public void clear() {
    if (_bundle != null) {
      entityBundle().clear();
    }
  }

  public void evict(Key key) {
    if (_bundle != null) {
      entityBundle().evict(key);
    }
  }

  /** The bean of that key that the bundle holds, or null. */
  public KeyableBean getBeanInBundle(Object o) {
    for (Object bean : getBeansInBundle()) {
      if (bean instanceof KeyableBean && java.util.Objects.equals(((KeyableBean) bean).getID(), o)) {
        return (KeyableBean) bean;
      }
    }
    return null;
  }

  public Iterable<?> getBeansInBundle() {
    return _bundle == null ? java.util.Collections.emptyList() : entityBundle().getBeansInBundle();
  }

  public Iterable<Object> getModifiedBeans() {
    return null;
  }

  public boolean isForDelete(Object o) {
    return false;
  }

  public <T> java.util.List<T> loadBeans(java.util.Collection<Key> keys) {
    return null;
  }

  public EntityBundleVersion pushVersion() {
    return null;
  }

  public void refresh() {
    if (_bundle != null) {
      entityBundle().refresh();
    }
  }

  public void rollbackVersion(EntityBundleVersion entityBundleVersion) {
  }
}
