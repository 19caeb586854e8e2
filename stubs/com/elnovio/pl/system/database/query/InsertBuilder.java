// Stand-in for the host platform's InsertBuilder: only the members this code base calls.
// In memory: execute() stores one new bean of the type, with the mapped column values, in the server's store.
package com.elnovio.pl.system.database.query;

import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import gw.entity.IEntityType;

import java.util.LinkedHashMap;
import java.util.Map;

public class InsertBuilder {
  private final IEntityType _type;
  private final Map<String, Object> _values = new LinkedHashMap<>();

  public InsertBuilder(IEntityType iEntityType) {
    _type = iEntityType;
  }

  public void execute() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    gw.pl.persistence.core.Bean bean = bundle.newBeanInstance(_type);
    _values.forEach(((entity.KeyableBean) bean)::setFieldValue);
    bundle.commit();
  }

  public void mapColumn(Object o1, Object o2) {
    _values.put(BeanStore.nameOf(o1), o2);
  }
}
