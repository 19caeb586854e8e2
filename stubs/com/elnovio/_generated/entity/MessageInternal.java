// Stand-in for the host platform's MessageInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Date;

import gw.pl.persistence.core.Key;

/**
 * Reads the account key via StandInLinks.idOf; each setter stores its value by field name.
 */
public class MessageInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public Key getAccountID() {
    return StandInLinks.idOf(this, "Account");
  }

  public void setAccountID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("AccountID", key);
  }

  public void setContactID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("ContactID", key);
  }

  public void setPolicyPeriod(Object o) {
    ((entity.KeyableBean) this).setFieldValue("PolicyPeriod", o);
  }

  public void setPolicyPeriodID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("PolicyPeriodID", key);
  }

  public void setRetryTime(Date date) {
    ((entity.KeyableBean) this).setFieldValue("RetryTime", date);
  }
}
