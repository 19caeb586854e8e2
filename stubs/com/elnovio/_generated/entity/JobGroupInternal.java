// Stand-in for the host platform's JobGroupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.entity.IColumnPropertyInfo;

public class JobGroupInternal {
  private final entity.KeyableBean _bean;

  public JobGroupInternal() {
    this(null);
  }

  /** The internal interface of a job group: its fields are the bean's own. */
  public JobGroupInternal(entity.KeyableBean bean) {
    _bean = bean;
  }

  public Object getFieldValue(Object o) {
    return _bean == null ? null : _bean.getFieldValue(com.elnovio.pl.system.bundle.BeanStore.nameOf(o));
  }

  public String getFieldValueForCodegen(IColumnPropertyInfo iColumnPropertyInfo) {
    return (String) getFieldValue(iColumnPropertyInfo);
  }

  public void setFieldValue(Object o1, Object o2) {
    if (_bean != null) {
      _bean.setFieldValue(com.elnovio.pl.system.bundle.BeanStore.nameOf(o1), o2);
    }
  }

  public void setFieldValueForCodegen(IColumnPropertyInfo iColumnPropertyInfo, String s) {
    setFieldValue(iColumnPropertyInfo, s);
  }
}
