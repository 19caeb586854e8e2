// Stand-in for the host platform's MessageInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Date;

import gw.pl.persistence.core.Key;

public class MessageInternal {
  public Key getAccountID() {
    return null;
  }

  public void setAccountID(Key key) {
  }

  public void setContactID(Key key) {
  }

  public void setPolicyPeriod(Object o) {
  }

  public void setPolicyPeriodID(Key key) {
  }

  public void setRetryTime(Date date) {
  }
}
