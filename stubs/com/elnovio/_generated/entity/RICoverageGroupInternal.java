// Stand-in for the host platform's RICoverageGroupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class RICoverageGroupInternal {
  public Object getFieldValue(Object o) {
    return null;
  }

  public void setFieldValue(Object o1, Object o2) {
  }
}
