// Stand-in for the host platform's VersionablePublicMethods: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core;

public class VersionablePublicMethods {
  /** The bean this host delegate answers for, from its field values (null for a delegate made without one). */
  private final entity.KeyableBean _bean;

  public VersionablePublicMethods() {
    _bean = null;
  }

  /** The host's version members of a bean. */
  public VersionablePublicMethods(Object bean) {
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

  public Integer getBeanVersion() {
    return (Integer) field("BeanVersion");
  }

  public void touch() {
  }
}
