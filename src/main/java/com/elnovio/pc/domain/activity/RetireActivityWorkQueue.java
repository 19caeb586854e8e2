/*
 * Deletes canceled activities once their close date is older than a configured number of days.
 * findTargets narrows the work queue's query to those activities, and processWorkItem then deletes
 * each one in its own transaction with bundle validation switched off. The three types passed to
 * the superclass tie the queue to the activity-retire batch process, to StandardWorkItem items and
 * to Activity targets.
 */
package com.elnovio.pc.domain.activity;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.transaction.SystemServiceTransaction;

import entity.Activity;
import entity.StandardWorkItem;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;
import gw.pl.util.GWRunnable;

import java.util.Date;
import java.util.Iterator;

import typekey.ActivityStatus;
import typekey.BatchProcessType;

/**
 * RetireActivity work queue deletes activities that have been canceled for more than a certain number of days.
 */
public class RetireActivityWorkQueue extends PCBulkInsertWorkQueueBase<Activity> {
  
  public RetireActivityWorkQueue() {
    super(BatchProcessType.TC_ACTIVITYRETIRE.get(), StandardWorkItem.TYPE.get(), Activity.TYPE.get());
  }

  /**
   * Delete the activity referenced by the passed in work item, without bundle validation.
   */
  public void processWorkItem(final StandardWorkItem item) throws Exception {
    // The bundle fetched inside run comes from the session of this transaction, so the load, add
    // and remove below must all happen inside it.
    ServerDependencies.getTransactionManager().execute(new SystemServiceTransaction(new GWRunnable() {
      public void run() throws Exception {
        EntityBundleImpl bundle = ServerDependencies.getTransactionManager().getSession().getBundle();
        // Commit runs with no bundle validation, so validation rules on the activity do not block
        // its deletion.
        bundle.getCommitOptions().setValidationOption(((BundleValidationOptionInternalAccess.FriendAccess) BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access()).validateNothing());
        Activity act = (Activity) loadBeanFromStandardItem(item, Activity.TYPE.get(), bundle);
        // The result of add replaces act because remove must be called on the instance held by
        // this bundle.
        act = (Activity) bundle.add(act);
        act.remove();
      }
    }));
  }

  @Override
  protected Iterator<Activity> findTargets(IQueryBuilder builder) {
    // search for all category Activity Cancelled and Closeddate < Today minus num days
    builder.compare(Activity.STATUS_PROP.get(), Relop.Equals, ActivityStatus.TC_CANCELED);
    // Example: with a window of 30, checkDate is the last instant of the day 30 days ago. An
    // activity closed at any time on that day or earlier is selected, and one closed 29 days ago
    // is not.
    Date endOfToday = DateUtil.endOfDay(DateUtil.currentDate());
    // The parameter value is unboxed into an int here, so it must be set to a whole number.
    int numDays = (Integer) PCConfigParameters.CanceledActivityRetentionWindow.getValue();
    Date checkDate = DateUtil.addDays(endOfToday, -numDays);
    builder.compare(Activity.CLOSEDATE_PROP.get(), Relop.LessThan, checkDate);
    // The builder is cast to a query, so it must be an IQuery for the status and close-date
    // comparisons above to apply to this select.
    return ((IQuery<Activity>) builder).select().iterator();

  }

}
