// Stand-in for the host platform's KeyableBeanPublicMethods: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core;

import entity.KeyableBean;
import gw.pl.persistence.core.Key;

public class KeyableBeanPublicMethods {
  /** The bean this host delegate answers for, from its field values (null for a delegate made without one). */
  private final entity.KeyableBean _bean;

  public KeyableBeanPublicMethods() {
    _bean = null;
  }

  /** The host's key and public ID members of a bean. */
  public KeyableBeanPublicMethods(Object bean) {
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

  public Key getID() {
    return (Key) field("ID");
  }

  public String getPublicID() {
    return (String) field("PublicID");
  }

  public boolean isNew() {
    return getID() == null || getID().isTemporary();
  }

  public KeyableBean refresh() {
    return _bean;
  }

  public void remove() {
    if (_bean != null && _bean.getBundle() != null) {
      _bean.getBundle().delete(_bean);
    }
  }

  public void setPublicID(String s) {
    set("PublicID", s);
  }
}
