// Stand-in for the host platform's LookupTableColumnInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.entity.IColumnPropertyInfo;

public class LookupTableColumnInternal {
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
}
