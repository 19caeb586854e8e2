/*
 * Work queue that returns jobs to the initial purge-tracking state: purge status UNKNOWN and no
 * next purge check date. findTargets selects only jobs that differ from that state in at least one
 * of the two fields. Each work item loads its job into a fresh bundle, sets both fields, and
 * commits. After this runs, PurgeWorkQueue treats every job as unscheduled.
 */
package com.elnovio.pc.domain.purge;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Job;
import entity.StandardWorkItem;

import gw.api.database.BooleanExpression;
import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.system.PCLoggerCategory;
import gw.pl.persistence.core.Bundle;

import java.util.Iterator;

import org.apache.commons.lang.exception.ExceptionUtils;

import typekey.BatchProcessType;
import typekey.PurgeStatus;

public class ResetPurgeStatusAndCheckDatesWorkQueue extends PCBulkInsertWorkQueueBase<Job> {

  public ResetPurgeStatusAndCheckDatesWorkQueue() {
    super(BatchProcessType.TC_RESETPURGESTATUSANDCHECKDATES.get(), StandardWorkItem.TYPE.get(), Job.TYPE.get());
  }

  @Override
  public void processWorkItem(StandardWorkItem standardWorkItem) throws Exception {
    Bundle bundle = new EntityBundleImpl();
    Job job = (Job) loadBeanFromStandardItem(standardWorkItem, Job.TYPE.get(), bundle);
    // Both fields are set unconditionally, so a field that already holds the target value is
    // written again with the same value.
    job.setNextPurgeCheckDate(null);
    InternalMethods.internal(job).setPurgeStatus(PurgeStatus.TC_UNKNOWN.get());
    bundle.commit();
  }

  @Override
  protected Iterator<Job> findTargets(IQueryBuilder query) {
    // find jobs that are not already in the correct state
    // we want the preferred result to be
    //    purge status = unknown
    // and
    //    next purge check date = null
    query.or(new BooleanExpression() {
      @Override
      public void execute(Restriction restriction) {
        restriction.compare(Job.PURGESTATUS_PROP.get(), Relop.NotEquals, PurgeStatus.TC_UNKNOWN);
        restriction.compare(Job.NEXTPURGECHECKDATE_PROP.get(), Relop.NotEquals, null);
      }
    });
    return ((IQuery) query).select().iterator();
  }

  @Override
  public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable throwable) {
    // Stack traces are logged at info level in the period-detail category.
    PCLoggerCategory.PURGE_PERIOD_DETAIL.info(ExceptionUtils.getStackTrace(throwable));
  }

  @Override
  public void workItemFailed(StandardWorkItem workItem) {
    PCLoggerCategory.PURGE_PERIOD_DETAIL.warn("Work item " + workItem.getDisplayName() + " failed.");
  }
}
