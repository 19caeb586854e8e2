/*
 * Builds plain policy-period ceding work items. The base class carries the period key, reason,
 * comment and recalculate-all flag, and this subclass only supplies the entity, created in the
 * given bundle.
 */
package com.elnovio.pc.domain.reinsurance;

import entity.RIPolicyPeriodCedingWorkItem;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import typekey.RIRecalcReason;

public class RIPolicyPeriodCedingWorkItemCreator  extends AbstractRIPolicyPeriodCedingWorkItemCreator<RIPolicyPeriodCedingWorkItem> {
    public RIPolicyPeriodCedingWorkItemCreator(Key policyPeriodID, RIRecalcReason recalcReason, String commentText, boolean recalculateAll) {
        super(policyPeriodID, recalcReason, commentText, recalculateAll);
    }

    @Override
    protected RIPolicyPeriodCedingWorkItem createNewInstance(Bundle bundle) {
      return new RIPolicyPeriodCedingWorkItem(bundle);
    }
}
