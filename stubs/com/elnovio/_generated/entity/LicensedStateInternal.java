// Stand-in for the host platform's LicensedStateInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class LicensedStateInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setProductCode(String s) {
    ((entity.KeyableBean) this).setFieldValue("ProductCode", s);
  }
}
