// Stand-in for the host platform's BeanInternal: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core.impl;

import entity.KeyableBean;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Key;

/** The internal view of one bean. */
public class BeanInternal {
  private final Bean _bean;

  public BeanInternal(Bean bean) {
    _bean = bean;
  }

  /** The stored value of the field; for a link to another bean, that bean's key. */
  public Object getRawFieldValue(IEntityPropertyInfo iEntityPropertyInfo) {
    Object value = _bean.getFieldValue(iEntityPropertyInfo);
    return value instanceof KeyableBean ? ((KeyableBean) value).getID() : value;
  }

  public void setRawFieldValue(IEntityPropertyInfo iEntityPropertyInfo, Key key) {
  }
}
