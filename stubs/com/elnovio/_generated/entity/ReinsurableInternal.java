// Stand-in for the host platform's ReinsurableInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Reinsurable;
import gw.entity.IColumnPropertyInfo;
import gw.pl.currency.MonetaryAmount;

public class ReinsurableInternal {
  /** The bean this is the internal view of: its fields are the bean's. */
  private final entity.KeyableBean _bean;

  public ReinsurableInternal() {
    _bean = null;
  }

  public ReinsurableInternal(entity.KeyableBean bean) {
    _bean = bean;
  }

  public Reinsurable cloneUntyped() {
    return null;
  }

  public Reinsurable getBasedOnUntyped() {
    return null;
  }

  public Object getFieldValue(Object o) {
    return _bean == null ? null : _bean.getFieldValue(o);
  }

  public String getFieldValueForCodegen(IColumnPropertyInfo iColumnPropertyInfo) {
    return (String) getFieldValue(iColumnPropertyInfo);
  }

  public void setFieldValue(Object o1, Object o2) {
    if (_bean != null) {
      _bean.setFieldValue(o1, o2);
    }
  }

  public void setFieldValueForCodegen(IColumnPropertyInfo iColumnPropertyInfo, String s) {
    setFieldValue(iColumnPropertyInfo, s);
  }

  public void setTotalInsuredValue(MonetaryAmount monetaryAmount) {
    setFieldValue("TotalInsuredValue", monetaryAmount);
  }
}
