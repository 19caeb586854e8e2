// Stand-in for the host platform's EntitySource: only the members this code base calls.
package com.elnovio.pl.system.entity;

import entity.UWIssueType;
import entity.User;
import gw.pl.persistence.core.Key;
import java.util.List;

public class EntitySource {
  /**
   * The bean of the given key from the one in-memory store, typed as the caller expects.
   */
  @SuppressWarnings("unchecked")
  public <T> T loadBean(Key key) {
    return (T) com.elnovio.pl.system.bundle.BeanStore.get(key);
  }

  public <T> List<T> loadBeans(java.util.Collection<Key> keys) {
    List<T> beans = new java.util.ArrayList<>();
    for (Key key : keys) {
      T bean = loadBean(key);
      if (bean != null) {
        beans.add(bean);
      }
    }
    return beans;
  }
}
