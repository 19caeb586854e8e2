/*
 * Runs a batch work queue that selects worksheet containers the WorksheetPurgePlugin marks as
 * purge candidates for the current date, then sends each one to the purger. Both selection and
 * processing are gated by the PurgeWorksheetsEnabled parameter: when it is off, the candidate
 * query matches nothing and processWorkItem returns at once. For each item, the container is
 * reloaded in a new bundle and eligibility is checked again. If it passes, the bundle is
 * committed, the container is handed to the purger, and the bundle is refreshed. Errors inside the
 * transaction block travel out through a one-element array and are rethrown afterwards.
 */
package com.elnovio.pc.domain.purge;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.StandardWorkItem;
import entity.WorksheetContainer;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.api.util.DateUtil;
import gw.pl.persistence.core.Bundle;
import gw.plugin.Plugins;
import gw.plugin.purge.WorksheetPurgePlugin;
import gw.transaction.Transaction;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.lang.exception.ExceptionUtils;

import typekey.BatchProcessType;

public class WorksheetPurgeWorkQueue extends PCBulkInsertWorkQueueBase<WorksheetContainer> {

  public WorksheetPurgeWorkQueue() {
    super(BatchProcessType.TC_PURGEWORKSHEETS.get(),
        StandardWorkItem.TYPE.get(),
        WorksheetContainer.TYPE.get());
  }

  @Override
  protected Iterator<WorksheetContainer> findTargets(IQueryBuilder query) {
    // The date used here is the selection date, while processWorkItem reads the current date
    // again. An item selected on one day and processed after midnight is therefore judged against
    // the later date.
    buildWorksheetCandidatesQuery(query, DateUtil.currentDate());
    return ((IQuery) query).select().iterator();
  }

  @Override
  public void processWorkItem(final StandardWorkItem standardWorkItem) throws Exception {
    final Exception[] exception = new Exception[]{null};
    // The parameter is read again for each item, so items queued before purging was turned off
    // finish quietly without being purged or failed.
    boolean purgeEnabled = PCConfigParameters.PurgeWorksheetsEnabled.getValue();
    if (!purgeEnabled) {
      return;
    }
    Transaction.runWithNewBundle(new Transaction.BlockRunnable() {
      @Override
      public void run(Bundle bundle) {
        Date purgeDate = DateUtil.currentDate();
        // The container must be loaded into this block's bundle, because purge commits and
        // refreshes that same bundle.
        WorksheetContainer worksheetContainer = (WorksheetContainer) loadBeanFromStandardItem(standardWorkItem, WorksheetContainer.TYPE.get(), bundle.getBundle());
        if (worksheetContainer == null) {
          exception[0] = new Exception(
              new DisplayKey("Java.BatchProcess.LoadBeanFromStandardItem.Failed").localize(standardWorkItem.getDisplayName()));
          return;
        }

        // If the plugin refuses the container on this date, nothing is purged and the item still
        // completes normally.
        if (canPurgeWorksheet(purgeDate, worksheetContainer)) {
          try {
            purge(bundle, worksheetContainer);
          } catch (RemoteException e) {
            // A RemoteException from the purger is stored here and rethrown after the block
            // returns, so the item is recorded as failed.
            exception[0] = e;
          }
        }
      }
    });

    if (exception[0] != null){
      throw exception[0];
    }
  }

  @Override
  public void logStackTraceForWorkItem(StandardWorkItem bean, Throwable t) {
    PCLoggerCategory.PURGE_BATCH_PROCESS.info(ExceptionUtils.getStackTrace(t));
  }

  @Override
  public void workItemFailed(StandardWorkItem bean) {
    PCLoggerCategory.PURGE_BATCH_PROCESS.warn("Work item failed:" + bean.getDisplayName());
  }

  /**
   * The bundle is committed before the purger call, so the purger receives the container only
   * after this bundle's pending changes are written. The bundle is then refreshed through its
   * internal view.
   */
  private void purge(Bundle bundle, WorksheetContainer worksheetContainer) throws RemoteException {
    bundle.commit();
    PCDependencies.getPurger().sendWorksheetContainerToBePurged(worksheetContainer);
    InternalMethods.asBundleInternal(bundle).refresh();
  }

  /**
   * Package-private so the eligibility decision, which is left entirely to the plugin, can be
   * called without going through a work item.
   */
  boolean canPurgeWorksheet(Date purgeDate, WorksheetContainer worksheetContainer) {
    WorksheetPurgePlugin worksheetPurgePlugin = Plugins.get(WorksheetPurgePlugin.class);
    return worksheetPurgePlugin.canPurgeWorksheetContainer(purgeDate, worksheetContainer);
  }

  void buildWorksheetCandidatesQuery(IQueryBuilder<WorksheetContainer> query, final Date purgeDate) {
    boolean purgeEnabled = PCConfigParameters.PurgeWorksheetsEnabled.getValue();
    if (!purgeEnabled) {
      // an empty IN list makes the query match nothing
      query.compareIn(WorksheetContainer.ID_PROP.get(), new ArrayList<>());
      return;
    }
    WorksheetPurgePlugin worksheetPurgePlugin = Plugins.get(WorksheetPurgePlugin.class);
    worksheetPurgePlugin.buildWorksheetCandidatesQuery(query, purgeDate);
  }
}
