package gw.api.reinsurance;

import entity.RICededPremium;
import entity.RICededPremiumHistory;

import gw.lang.PublishInGosu;

/**
 * The line-specific side of a ceded premium transaction: the ceded premium record and the
 * recalculation it belongs to.
 */
@PublishInGosu
public interface RICededPremiumTxnAdapter {

  RICededPremium getRICededPremium();

  RICededPremiumHistory getRICededPremiumHistory();
}
