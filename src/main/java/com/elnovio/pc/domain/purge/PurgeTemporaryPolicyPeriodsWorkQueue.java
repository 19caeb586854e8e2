/*
 * Work queue that finds temporary policy-period branches older than a configured number of days
 * and purges each one that has not been updated since it was created. The batch process builds the
 * selection query. Each work item loads its period into its own bundle, clears the
 * temporary-branch flag, hands the period to the shared Purger, and then commits.
 */
package com.elnovio.pc.domain.purge;

import com.elnovio.pc.domain.PCWorkQueueBulkInsertBatchProcess;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.workqueue.DistributedWorker;
import com.elnovio.pl.system.workqueue.WorkQueue;

import entity.PolicyPeriod;
import entity.StandardWorkItem;

import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.api.util.DateUtil;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.processes.BatchProcess;

import java.util.Date;

import org.apache.commons.lang.exception.ExceptionUtils;

import typekey.BatchProcessType;

public class PurgeTemporaryPolicyPeriodsWorkQueue extends WorkQueue<Key, StandardWorkItem> {

  public PurgeTemporaryPolicyPeriodsWorkQueue() {
    super(BatchProcessType.TC_PURGETEMPORARYPOLICYPERIODS);
  }

  public BatchProcess createBatchProcess(Object... args) {
    return new PCWorkQueueBulkInsertBatchProcess<PolicyPeriod>(getQueueType(), PolicyPeriod.TYPE.get()) {
      @Override
      protected void buildQuery(IQueryBuilder<PolicyPeriod> query) {
        // The cutoff is the end of today minus the configured days. With a setting of 30, a
        // temporary period qualifies if it was created before the end of the day 30 days ago.
        Date today = DateUtil.endOfDay(DateUtil.currentDate());
        final int purgeAfterDays = (Integer) PCConfigParameters.PurgeTemporaryPolicyPeriodsAfterDays.getValue();
        // Opts the query in to temporary branches; the next compare then narrows the results to
        // temporary branches only.
        query.withFindTemporaryBranches(true);
        query.compare(PolicyPeriod.TEMPORARYBRANCH_PROP.get(), Relop.Equals, true);
        query.compare(PolicyPeriod.CREATETIME_PROP.get(), Relop.LessThan, DateUtil.addDays(today, -purgeAfterDays));
      }
    };
  }

  public DistributedWorker<StandardWorkItem> createWorker() {
    return new DistributedWorker<StandardWorkItem>() {
      @Override
      public void processWorkItem(StandardWorkItem workItem) throws Exception {
        // The enable flag is read per item at processing time, so switching it off skips items
        // already queued without failing them.
        if (!(Boolean) PCConfigParameters.PurgeTemporaryPolicyPeriodsEnabled.getValue()){
          return;
        }

        Bundle bundle = new EntityBundleImpl();
        PolicyPeriod period = (PolicyPeriod) PurgeTemporaryPolicyPeriodsWorkQueue.this.loadBeanFromStandardItem(workItem, PolicyPeriod.TYPE.get(), bundle);

        // A period whose create and update times are equal is taken as untouched. An updated
        // period is kept and only logged, and the bundle is still committed.
        if (!period.getCreateTime().equals(period.getUpdateTime())) {
          PCLoggerCategory.PURGE_PERIOD_DETAIL.warn("Encountered temporary policy period that has been updated: " + period + ", ID=" + period.getID() + ". Will not be removed.");
        } else {
          String periodInfo = period + ", ID=" + period.getID();
          // The flag is cleared only in this bundle and is persisted by the commit below. That
          // commit runs whether or not the purger accepted the period.
          period.setFieldValue(PolicyPeriod.TEMPORARYBRANCH_PROP.get(), false);
          PCLoggerCategory.PURGE_PERIOD_DETAIL.info("Purging temporary policy period: " + periodInfo);

          // A false return is logged as an error rather than thrown, so the work item is not
          // marked as failed.
          if (PCDependencies.getPurger().sendPolicyPeriodToBePurged(period)) {
            PCLoggerCategory.PURGE_PERIOD_DETAIL.debug("Temporary policy period purged: " + periodInfo);
          } else {
            PCLoggerCategory.PURGE_PERIOD_DETAIL.error("Failed to purge temporary policy period: " + periodInfo);
          }
        }
        bundle.commit();
      }

      @Override
      public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable throwable) {
        // Stack traces go to the period-detail category at info level, not error.
        PCLoggerCategory.PURGE_PERIOD_DETAIL.info(ExceptionUtils.getStackTrace(throwable));
      }

      @Override
      public void workItemFailed(StandardWorkItem workItem) {
        PCLoggerCategory.PURGE_PERIOD_DETAIL.warn("Work item " + workItem.getDisplayName() + " failed.");
      }
    };
  }
}
