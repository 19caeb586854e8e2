// Stand-in for the host platform's UWAuthorityGrantInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class UWAuthorityGrantInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setApproveAnyValue(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("ApproveAnyValue", booleanValue);
  }
}
