// Stand-in for the host platform's Bundle: only the members this code base calls.
package gw.pl.persistence.core;

import entity.AvailabilityLookup;
import entity.KeyableBean;
import entity.UWIssueHistory;
import gw.entity.IEntityType;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface Bundle {
  default UWIssueHistory add(Object o) {
    return null;
  }

  default void commit() {
  }

  default void delete(Object o) {
  }

  default Collection getBeansByRootType(IEntityType iEntityType) {
    return null;
  }

  default Bundle getBundle() {
    return null;
  }

  default Collection getInsertedBeans() {
    return null;
  }

  default Collection<KeyableBean> getRemovedBeans() {
    return null;
  }

  default Collection<KeyableBean> getUpdatedBeans() {
    return null;
  }

  default boolean isReadOnly() {
    return false;
  }

  default KeyableBean loadBean(Object o) {
    return null;
  }

  default List loadBeans(Set<Key> set) {
    return null;
  }

  default KeyableBean loadByKey(Key key) {
    return null;
  }

  default AvailabilityLookup newBeanInstance(IEntityType iEntityType) {
    return null;
  }
}
