package gw.api.reinsurance;

import entity.Cost;
import entity.RICededPremium;
import entity.RICededPremiumHistory;
import entity.RICededPremiumTransaction;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;

import java.util.Date;

import typekey.RIRecalcReason;

/**
 * The line-specific side of a ceded premium record: each RICededPremium subtype refers to its own
 * kind of Cost and keeps its own history and transaction entities, and supplies an adapter that
 * works with them.
 */
@PublishInGosu
public interface RICededPremiumAdapter {

  /**
   * The cost whose premium is ceded.
   */
  Cost getCost();

  /**
   * Records a recalculation of the ceded premium.
   */
  RICededPremiumHistory createAndAddHistory(Date recalcDate, RIRecalcReason reason, String comment);

  /**
   * Creates the transaction that cedes the given amount, as part of the given recalculation.
   */
  RICededPremiumTransaction createCedingTransaction(RICededPremiumAmount amount, RICededPremiumHistory history, Date timestamp);

  /**
   * Creates the transaction that reverses an earlier ceding transaction.
   */
  RICededPremiumTransaction createOffsetTransaction(RICededPremiumTransaction onset, RICededPremiumHistory history, Date timestamp);

  RICededPremiumTransaction[] getCedings();

  RICededPremiumHistory[] getHistory();

  /**
   * Adds the ceded premium to the given bundle and returns the copy in that bundle.
   */
  RICededPremium addToBundle(Bundle bundle);
}
