// Stand-in for the host platform's KeyableBeanPublicMethods: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core;

import entity.KeyableBean;
import gw.pl.persistence.core.Key;

public class KeyableBeanPublicMethods extends HostBeanDelegate {
  public KeyableBeanPublicMethods() {
    super(null);
  }

  /** The host's key and public ID members of a bean. */
  public KeyableBeanPublicMethods(Object bean) {
    super(bean);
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
