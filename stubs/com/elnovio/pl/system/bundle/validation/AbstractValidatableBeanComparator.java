// Stand-in for the host platform's AbstractValidatableBeanComparator: only the members this code base calls.
package com.elnovio.pl.system.bundle.validation;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

import java.util.HashMap;
import java.util.Map;

/**
 * Orders beans for validation: beans of the registered types first, in the order registered, and
 * then all other beans in their given order.
 */
public abstract class AbstractValidatableBeanComparator implements java.util.Comparator<Object> {
  private Map<IEntityType, Integer> _beanOrderMap;

  protected abstract void registerTypes(Map<IEntityType, Integer> beanOrderMap);

  public void registerType(Map<IEntityType, Integer> map, IEntityType type) {
    map.put(type, map.size());
  }

  @Override
  public int compare(Object bean1, Object bean2) {
    return Integer.compare(rank(bean1), rank(bean2));
  }

  private int rank(Object bean) {
    if (_beanOrderMap == null) {
      Map<IEntityType, Integer> map = new HashMap<>();
      registerTypes(map);
      _beanOrderMap = map;
    }
    for (Map.Entry<IEntityType, Integer> entry : _beanOrderMap.entrySet()) {
      Class<?> c = TypeSystem.classOf((IType) entry.getKey());
      if (c != null && c.isInstance(bean)) {
        return entry.getValue();
      }
    }
    return Integer.MAX_VALUE;
  }
}
