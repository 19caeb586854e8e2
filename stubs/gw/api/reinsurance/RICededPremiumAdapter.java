// Stand-in for the host platform's RICededPremiumAdapter: only the members this code base calls.
package gw.api.reinsurance;

import entity.Cost;
import entity.RICededPremium;
import entity.RICededPremiumHistory;
import entity.RICededPremiumTransaction;
import gw.pl.persistence.core.Bundle;
import java.util.Date;
import typekey.RIRecalcReason;

public interface RICededPremiumAdapter {
  default RICededPremium addToBundle(Bundle bundle) {
    return null;
  }

  default RICededPremiumHistory createAndAddHistory(Date date, RIRecalcReason riRecalcReason, String s) {
    return null;
  }

  default RICededPremiumTransaction createCedingTransaction(RICededPremiumAmount riCededPremiumAmount, RICededPremiumHistory riCededPremiumHistory, Date date) {
    return null;
  }

  default RICededPremiumTransaction createOffsetTransaction(RICededPremiumTransaction riCededPremiumTransaction, RICededPremiumHistory riCededPremiumHistory, Date date) {
    return null;
  }

  default RICededPremiumTransaction[] getCedings() {
    return null;
  }

  default Cost getCost() {
    return null;
  }

  default RICededPremiumHistory[] getHistory() {
    return null;
  }
}
