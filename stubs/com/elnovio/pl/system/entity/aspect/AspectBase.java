// Stand-in for the host platform's AspectBase: only the members this code base calls.
package com.elnovio.pl.system.entity.aspect;

import entity.RICededPremium;
import entity.RICededPremiumHistory;
import entity.RICededPremiumTransaction;
import gw.api.reinsurance.RICededPremiumAmount;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bundle;
import java.util.Date;
import typekey.RIRecalcReason;

public class AspectBase {
  private final Object _owner;

  public AspectBase(Object owner) {
    _owner = owner;
  }

  public RICededPremium addToBundle(Bundle bundle) {
    return null;
  }

  public RICededPremiumHistory createAndAddHistory(Date recalcDate, RIRecalcReason reason, String comment) {
    return null;
  }

  public RICededPremiumTransaction createCedingTransaction(RICededPremiumAmount amount, RICededPremiumHistory history, Date timestamp) {
    return null;
  }

  public RICededPremiumTransaction createOffsetTransaction(RICededPremiumTransaction onset, RICededPremiumHistory history, Date timestamp) {
    return null;
  }

  public Bundle getBundle() {
    return null;
  }

  public RICededPremiumTransaction[] getCedings() {
    return null;
  }


  public Object getFieldValue(IEntityPropertyInfo iEntityPropertyInfo) {
    return ((gw.pl.persistence.core.Bean) _owner).getFieldValue(iEntityPropertyInfo);
  }

  public RICededPremiumHistory[] getHistory() {
    return null;
  }

  protected Object getOwner() {
    return _owner;
  }

  public RICededPremium getRICededPremium() {
    return null;
  }

  public RICededPremiumHistory getRICededPremiumHistory() {
    return null;
  }

  /** Writes the owner's field. */
  public void setFieldValue(Object o1, Object o2) {
    ((entity.KeyableBean) _owner).setFieldValue(o1, o2);
  }
}
