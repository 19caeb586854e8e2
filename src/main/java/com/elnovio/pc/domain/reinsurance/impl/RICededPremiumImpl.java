/*
 * Gives an RICededPremium its ceded premium operations by forwarding each call to an
 * RICededPremiumAdapter. Cost lookup, history creation, ceding and offset transaction creation,
 * and bundle addition are all done by the adapter. Apart from the owner held by the base class,
 * the adapter is the only state.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.RICededPremiumPublicMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.Cost;
import entity.RICededPremium;
import entity.RICededPremiumHistory;
import entity.RICededPremiumTransaction;

import gw.api.reinsurance.RICededPremiumAdapter;
import gw.api.reinsurance.RICededPremiumAmount;
import gw.pl.persistence.core.Bundle;

import java.util.Date;

import typekey.RIRecalcReason;

public class RICededPremiumImpl extends AspectBase implements RICededPremiumPublicMethods {
   /**
    * Only the two-argument constructor sets this, so the forwarding methods need that constructor
    * or a later assignment from within the package.
    */
   RICededPremiumAdapter _adapter;

   public RICededPremiumImpl(RICededPremium owner) {
      super(owner);
   }

   @Override
   protected RICededPremium getOwner() {
      return (RICededPremium)super.getOwner();
   }

   /**
    * Use this constructor whenever any of the forwarding methods will be called.
    */
   public RICededPremiumImpl(RICededPremium owner, RICededPremiumAdapter adapter) {
      super(owner);
      this._adapter = adapter;
   }

   @Override
   public Cost getCost() {
      return this._adapter.getCost();
   }

   @Override
   public RICededPremiumHistory createAndAddHistory(Date recalcDate, RIRecalcReason reason, String comment) {
      return this._adapter.createAndAddHistory(recalcDate, reason, comment);
   }

   @Override
   public RICededPremiumTransaction createCedingTransaction(RICededPremiumAmount amount, RICededPremiumHistory history, Date timestamp) {
      return this._adapter.createCedingTransaction(amount, history, timestamp);
   }

   @Override
   public RICededPremiumTransaction createOffsetTransaction(RICededPremiumTransaction onset, RICededPremiumHistory history, Date timestamp) {
      return this._adapter.createOffsetTransaction(onset, history, timestamp);
   }

   @Override
   public RICededPremiumTransaction[] getCedings() {
      return this._adapter.getCedings();
   }

   @Override
   public RICededPremiumHistory[] getHistory() {
      return this._adapter.getHistory();
   }

   @Override
   public RICededPremium addToBundle(Bundle bundle) {
      return this._adapter.addToBundle(bundle);
   }
}
