// Stand-in for the host platform's RICededPremiumTxnAdapter: only the members this code base calls.
package gw.api.reinsurance;

import entity.RICededPremium;
import entity.RICededPremiumHistory;

public interface RICededPremiumTxnAdapter {
  default RICededPremium getRICededPremium() {
    return null;
  }

  default RICededPremiumHistory getRICededPremiumHistory() {
    return null;
  }
}
