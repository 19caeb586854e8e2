// Stand-in for the host platform's delegates that answer for a bean: the shared part of the *PublicMethods stand-ins.
package com.elnovio.pl.domain.persistence.core;

/** A host delegate that answers from its bean's field values (none for a delegate made without a bean). */
public abstract class HostBeanDelegate {
  protected final entity.KeyableBean _bean;

  protected HostBeanDelegate(Object bean) {
    _bean = (entity.KeyableBean) bean;
  }

  protected Object field(String name) {
    return _bean == null ? null : _bean.getFieldValue(name);
  }

  protected void set(String name, Object value) {
    if (_bean != null) {
      _bean.setFieldValue(name, value);
    }
  }
}
