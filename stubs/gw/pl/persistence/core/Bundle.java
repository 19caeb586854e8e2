// Stand-in for the host platform's Bundle: only the members this code base calls.
package gw.pl.persistence.core;

import entity.KeyableBean;
import gw.entity.IEntityType;
import java.util.Collection;
import java.util.List;

public interface Bundle {
  /** Adds the bean to this bundle (as new if it was never committed, else as changed) and returns it. */
  <T> T add(T bean);

  void commit();

  void delete(Object bean);

  <T extends KeyableBean> Collection<T> getBeansByRootType(IEntityType type);

  default Bundle getBundle() {
    return this;
  }

  Collection<KeyableBean> getInsertedBeans();

  Collection<KeyableBean> getRemovedBeans();

  Collection<KeyableBean> getUpdatedBeans();

  boolean isReadOnly();

  <T extends KeyableBean> T loadBean(Key key);

  <T> List<T> loadBeans(Collection<Key> keys);

  default KeyableBean loadByKey(Key key) {
    return this.<KeyableBean>loadBean(key);
  }

  <T> T newBeanInstance(IEntityType type);
}
