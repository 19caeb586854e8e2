/*
 * Links each new policy-period ceding work item to the PolicyPeriod named by the creator's key. It
 * first looks for that period among beans already in the work item's bundle, and loads it into the
 * bundle only when it is not there.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.system.internal.InternalMethods;

import entity.PolicyPeriod;
import entity.RIPolicyPeriodCedingWorkItem;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import typekey.RIRecalcReason;

abstract public class AbstractRIPolicyPeriodCedingWorkItemCreator<T extends RIPolicyPeriodCedingWorkItem> extends AbstractRICedingWorkItemCreator<T> {

  public AbstractRIPolicyPeriodCedingWorkItemCreator(Key key, RIRecalcReason reason, String comment, boolean recalcAll) {
    super(key, reason, comment, recalcAll);
  }

  @Override
  protected void setAdditionalFields(T ceeded) {
    Bundle bundle = ceeded.getBundle();
    // Reusing the bundle's own copy keeps the work item pointing at any uncommitted changes to
    // that period, instead of at a freshly loaded copy.
    PolicyPeriod policyPeriod = (PolicyPeriod) InternalMethods.asBundleInternal(bundle).getBeanInBundle(_key);
    if (policyPeriod == null) {
      policyPeriod = (PolicyPeriod) bundle.loadBean(_key);
    }
    ceeded.setPolicyPeriod(policyPeriod);
  }
}
