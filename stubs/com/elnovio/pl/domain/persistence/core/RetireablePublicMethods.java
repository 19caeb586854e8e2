// Stand-in for the host platform's RetireablePublicMethods: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public class RetireablePublicMethods {
  /** The bean this host delegate answers for, from its field values (null for a delegate made without one). */
  private final entity.KeyableBean _bean;

  public RetireablePublicMethods() {
    _bean = null;
  }

  /** The host's retired flag of a bean. */
  public RetireablePublicMethods(Object bean) {
    _bean = (entity.KeyableBean) bean;
  }

  private Object field(String name) {
    return _bean == null ? null : _bean.getFieldValue(name);
  }

  private void set(String name, Object value) {
    if (_bean != null) {
      _bean.setFieldValue(name, value);
    }
  }

  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);

  public Boolean isRetired() {
    return Boolean.TRUE.equals(field("Retired"));
  }
}
