/*
 * Gives an RICededPremiumTransaction its lookups: the premium and its history come from an
 * RICededPremiumTxnAdapter, while the agreement currency is read straight from the owner's
 * agreement.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.RICededPremiumTransactionPublicMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.RICededPremium;
import entity.RICededPremiumHistory;
import entity.RICededPremiumTransaction;

import gw.api.reinsurance.RICededPremiumTxnAdapter;

import typekey.Currency;

public class RICededPremiumTransactionImpl extends AspectBase implements RICededPremiumTransactionPublicMethods {
   /**
    * Set only by the two-argument constructor; both adapter lookups depend on it.
    */
   RICededPremiumTxnAdapter _adapter;

   public RICededPremiumTransactionImpl(RICededPremiumTransaction owner) {
      super(owner);
   }

   @Override
   protected RICededPremiumTransaction getOwner() {
      return (RICededPremiumTransaction)super.getOwner();
   }

   public RICededPremiumTransactionImpl(RICededPremiumTransaction owner, RICededPremiumTxnAdapter adapter) {
      super(owner);
      this._adapter = adapter;
   }

   @Override
   public RICededPremium getRICededPremium() {
      return this._adapter.getRICededPremium();
   }

   @Override
   public RICededPremiumHistory getRICededPremiumHistory() {
      return this._adapter.getRICededPremiumHistory();
   }

   @Override
   public Currency getAgreementCurrency() {
      // Reads from the owner rather than the adapter, so it works with either constructor.
      return this.getOwner().getAgreement().getCurrency();
   }
}
