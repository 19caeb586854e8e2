// Stand-in for the host platform's ReadOnlyBundle: only the members this code base calls.
// Hands out what the in-memory store holds; nothing can be added to it or committed.
package com.elnovio.pl.system.bundle;

import entity.KeyableBean;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ReadOnlyBundle implements Bundle {
  private static final ReadOnlyBundle SHARED = new ReadOnlyBundle();

  public static Bundle getSharedInstance() {
    return SHARED;
  }

  @Override
  public <T> T add(T bean) {
    // Clones are handed out in the shared read-only bundle; the store is not changed.
    if (bean != null) {
      BeanStore.attach(bean, this);
    }
    return bean;
  }

  @Override
  public void commit() {
    throw new UnsupportedOperationException("A read-only bundle cannot be committed");
  }

  @Override
  public void delete(Object bean) {
    throw new UnsupportedOperationException("A read-only bundle cannot delete beans");
  }

  @Override
  public <T extends KeyableBean> Collection<T> getBeansByRootType(IEntityType type) {
    return Collections.emptyList();
  }

  @Override
  public Collection<KeyableBean> getInsertedBeans() {
    return Collections.emptyList();
  }

  @Override
  public Collection<KeyableBean> getRemovedBeans() {
    return Collections.emptyList();
  }

  @Override
  public Collection<KeyableBean> getUpdatedBeans() {
    return Collections.emptyList();
  }

  @Override
  public boolean isReadOnly() {
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends KeyableBean> T loadBean(Key key) {
    return (T) BeanStore.get(key);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> List<T> loadBeans(Collection<Key> keys) {
    List<T> beans = new ArrayList<>();
    for (Key key : keys) {
      if (BeanStore.get(key) != null) {
        beans.add((T) loadBean(key));
      }
    }
    return beans;
  }

  @Override
  public <T> T newBeanInstance(IEntityType type) {
    throw new UnsupportedOperationException("A read-only bundle cannot make beans");
  }
}
