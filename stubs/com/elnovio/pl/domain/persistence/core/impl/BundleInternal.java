// Stand-in for the host platform's BundleInternal: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core.impl;

import com.elnovio.commons.entity.EntityBundleVersion;
import entity.KeyableBean;
import gw.pl.persistence.core.Key;
import java.util.Set;

public class BundleInternal {
  public void clear() {
  }

  public void evict(Key key) {
  }

  public KeyableBean getBeanInBundle(Object o) {
    return null;
  }

  public Iterable<?> getBeansInBundle() {
    return null;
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
  }

  public void rollbackVersion(EntityBundleVersion entityBundleVersion) {
  }
}
