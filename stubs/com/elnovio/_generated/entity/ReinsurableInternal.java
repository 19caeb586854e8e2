// Stand-in for the host platform's ReinsurableInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Reinsurable;
import gw.entity.IColumnPropertyInfo;
import gw.pl.currency.MonetaryAmount;

public class ReinsurableInternal {
  public Reinsurable cloneUntyped() {
    return null;
  }

  public Reinsurable getBasedOnUntyped() {
    return null;
  }

  public Object getFieldValue(Object o) {
    return null;
  }

  public String getFieldValueForCodegen(IColumnPropertyInfo iColumnPropertyInfo) {
    return null;
  }

  public void setFieldValue(Object o1, Object o2) {
  }

  public void setFieldValueForCodegen(IColumnPropertyInfo iColumnPropertyInfo, String s) {
  }

  public void setTotalInsuredValue(MonetaryAmount monetaryAmount) {
    ((entity.KeyableBean) this).setFieldValue("TotalInsuredValue", monetaryAmount);
  }
}
