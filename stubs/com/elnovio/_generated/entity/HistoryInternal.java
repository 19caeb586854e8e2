// Stand-in for the host platform's HistoryInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class HistoryInternal extends com.elnovio.pl.persistence.code.StandInBean {

  public void setUserID(gw.pl.persistence.core.Key userID) {
    ((entity.KeyableBean) this).setFieldValue("UserID", userID);
  }
}
