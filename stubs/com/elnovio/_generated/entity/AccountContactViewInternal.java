// Stand-in for the host platform's AccountContactViewInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class AccountContactViewInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setAccountContactID(Object o) {
    ((entity.KeyableBean) this).setFieldValue("AccountContactID", o);
  }
}
