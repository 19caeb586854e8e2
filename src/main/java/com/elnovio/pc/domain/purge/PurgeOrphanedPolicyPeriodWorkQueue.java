/*
 * Batch work queue that finds orphaned policy periods, meaning those with no job that are marked
 * preempted, and sends each to the purger unless the PurgePlugin asks to skip it. findTargets
 * builds the selection, and processWorkItem loads each period into a fresh bundle, decides, then
 * commits. Both steps check PurgeOrphanedPolicyPeriodsEnabled, so turning it off stops new targets
 * and turns already queued items into no-ops.
 */
package com.elnovio.pc.domain.purge;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.PolicyPeriod;
import entity.StandardWorkItem;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.pl.persistence.core.Bundle;
import gw.plugin.purge.PurgePlugin;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang.exception.ExceptionUtils;

import typekey.BatchProcessType;

public class PurgeOrphanedPolicyPeriodWorkQueue extends PCBulkInsertWorkQueueBase<PolicyPeriod> {

  public PurgeOrphanedPolicyPeriodWorkQueue() {
    super(BatchProcessType.TC_PURGEORPHANEDPOLICYPERIOD.get(), StandardWorkItem.TYPE.get(), PolicyPeriod.TYPE.get());
  }

  public void processWorkItem(StandardWorkItem standardWorkItem) throws Exception {

    PurgePlugin purgePlugin = (PurgePlugin)PLDependencies.getPluginConfig().getPlugin(PurgePlugin.class);

    // Checked for each item, so items queued before the parameter was switched off return without
    // loading the period.
    if (!PCConfigParameters.PurgeOrphanedPolicyPeriodsEnabled.getValue()) {
      return;
    }

    Bundle bundle = new EntityBundleImpl();
    PolicyPeriod period = (PolicyPeriod) loadBeanFromStandardItem(standardWorkItem,PolicyPeriod.TYPE.get(), bundle);

    // The plugin can veto each period on its own; a skipped period is only logged.
    if (purgePlugin.skipOrphanedPolicyPeriodForPurge(period)) {
      PCLoggerCategory.PURGE_PERIOD_DETAIL.info("Skipping purge of orphaned policy period with public ID: " + period.getPublicID());
    } else {
      PCDependencies.getPurger().sendPolicyPeriodToBePurged(period);
    }

    // Commits the bundle in both branches, persisting whatever sendPolicyPeriodToBePurged changed
    // in it.
    bundle.commit();
  }

  public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable throwable) {
    // Stack traces of failing items are logged at info level in the period-detail category.
    PCLoggerCategory.PURGE_PERIOD_DETAIL.info(ExceptionUtils.getStackTrace(throwable));
  }

  public void workItemFailed(StandardWorkItem workItem) {
    PCLoggerCategory.PURGE_PERIOD_DETAIL.warn("Work item " + workItem.getDisplayName() + " failed.");
  }

  protected Iterator<PolicyPeriod> findTargets(IQueryBuilder queryBuilder) {
    if (!PCConfigParameters.PurgeOrphanedPolicyPeriodsEnabled.getValue()) {
      // an empty ID list selects no periods while purging is disabled
      queryBuilder.compareIn(PolicyPeriod.ID_PROP.get(), new ArrayList<>());
    }

    // These two conditions define an orphan: no job and the preempted flag set to true.
    queryBuilder.compare(PolicyPeriod.JOB_PROP.get(), Relop.Equals, null);
    queryBuilder.compare(PolicyPeriod.PREEMPTED_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, Boolean.TRUE);
    return ((IQuery<PolicyPeriod>)queryBuilder).select().iterator();
  }
}
