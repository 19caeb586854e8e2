/*
 * Runs a batch work queue that picks worksheet containers using the WorksheetExtractPlugin's
 * candidate criteria and extracts their worksheets one work item at a time. findTargets lets the
 * plugin fill in the query and then runs it. processWorkItem reloads each container in a new
 * bundle and asks the plugin to extract it, unless the plugin reports it as already extracted.
 * Errors raised inside the transaction block are carried out through a one-element array and
 * rethrown once the block returns. Stack traces and failed items are logged to the purge batch
 * process logger.
 */
package com.elnovio.pc.domain.purge;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.StandardWorkItem;
import entity.WorksheetContainer;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.system.PCLoggerCategory;
import gw.pl.persistence.core.Bundle;
import gw.plugin.Plugins;
import gw.plugin.purge.WorksheetExtractPlugin;
import gw.transaction.Transaction;

import java.io.IOException;
import java.util.Iterator;

import org.apache.commons.lang.exception.ExceptionUtils;

import typekey.BatchProcessType;

public class WorksheetExtractWorkQueue extends PCBulkInsertWorkQueueBase<WorksheetContainer> {

  public WorksheetExtractWorkQueue() {
    super(BatchProcessType.TC_EXTRACTWORKSHEETS.get(),
        StandardWorkItem.TYPE.get(),
        WorksheetContainer.TYPE.get());
  }

  @Override
  protected Iterator<WorksheetContainer> findTargets(IQueryBuilder query) {
    buildWorksheetCandidatesQuery(query);
    // The builder is cast to IQuery to run the select, so the builder passed in must also be an
    // IQuery.
    return ((IQuery) query).select().iterator();
  }

  @Override
  public void processWorkItem(final StandardWorkItem standardWorkItem) throws Exception {
    // run(Bundle) cannot throw checked exceptions, so this array carries a load failure or an
    // IOException out of the block to be rethrown below.
    final Exception[] exception = new Exception[]{null};
    Transaction.runWithNewBundle(new Transaction.BlockRunnable() {
      @Override
      public void run(Bundle bundle) {
        WorksheetContainer worksheetContainer = (WorksheetContainer) loadBeanFromStandardItem(standardWorkItem, WorksheetContainer.TYPE.get(), bundle.getBundle());
        // A work item whose container can no longer be loaded becomes a localized exception that
        // names the item.
        if (worksheetContainer == null) {
          exception[0] = new Exception(
              new DisplayKey("Java.BatchProcess.LoadBeanFromStandardItem.Failed").localize(standardWorkItem.getDisplayName()));
          return;
        }
        // A container the plugin already reports as extracted is skipped, and the item completes
        // without error.
        if (needsExtract(worksheetContainer)) {
          try {
            extract(worksheetContainer);
          } catch (IOException e) {
            exception[0] = e;
          }
        }
      }
    });

    // Rethrowing only after runWithNewBundle returns lets the queue base see the failure and mark
    // the item as failed.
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

  void buildWorksheetCandidatesQuery(IQueryBuilder<WorksheetContainer> query) {
    WorksheetExtractPlugin worksheetExtractPlugin = Plugins.get(WorksheetExtractPlugin.class);
    worksheetExtractPlugin.buildWorksheetCandidatesQuery(query);
  }

  private void extract(WorksheetContainer worksheetContainer) throws IOException {
    WorksheetExtractPlugin plugin = Plugins.get(WorksheetExtractPlugin.class);
    plugin.extractWorksheets(worksheetContainer);
  }

  private boolean needsExtract(WorksheetContainer worksheetContainer) {
    WorksheetExtractPlugin plugin = Plugins.get(WorksheetExtractPlugin.class);
    return !plugin.isExtracted(worksheetContainer);
  }
}
