// Stand-in for the host platform's WorkflowSearchCriteriaInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class WorkflowSearchCriteriaInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setProductCode(String s) {
    ((entity.KeyableBean) this).setFieldValue("ProductCode", s);
  }
}
