// Stand-in for the host platform's IntegrationConfigurationInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class IntegrationConfigurationInternal {
  public Object getFieldValue(Object o) {
    return null;
  }

  public void setFieldValue(Object o1, Object o2) {
  }
}
