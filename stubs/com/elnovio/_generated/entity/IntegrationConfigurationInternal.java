// Stand-in for the host platform's IntegrationConfigurationInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class IntegrationConfigurationInternal {
  /** The bean this is the internal view of: its fields are the bean's. */
  private final entity.KeyableBean _bean;

  public IntegrationConfigurationInternal() {
    _bean = null;
  }

  public IntegrationConfigurationInternal(entity.KeyableBean bean) {
    _bean = bean;
  }

  public Object getFieldValue(Object o) {
    return _bean == null ? null : _bean.getFieldValue(o);
  }

  public void setFieldValue(Object o1, Object o2) {
    if (_bean != null) {
      _bean.setFieldValue(o1, o2);
    }
  }
}
