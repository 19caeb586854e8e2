package com.elnovio.pc.domain;

import com.elnovio.pl.system.batchprocessing.SinglePhaseBatchProcess;
import com.elnovio.pl.system.database.query.InsertSelectBuilder;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.KeyableBean;
import entity.StandardWorkItem;
import entity.WorkItem;

import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PCLoggerCategory;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;

import java.math.BigDecimal;
import java.util.Date;

import typekey.BatchProcessType;

/**
 * Utility to perform a bulk insert operation into the WorkItem work queue.
 */
public class PCWorkQueueBulkInsertBatchProcess<E extends KeyableBean> extends SinglePhaseBatchProcess {
  private final IEntityType _targetType;

  public PCWorkQueueBulkInsertBatchProcess(final BatchProcessType type, final IEntityType targetType) {
    super(type);
    _targetType = targetType;
  }

  @Override
  protected final void doWork() {
    // Work items are inserted before workers are notified, so woken workers find the new rows.
    insertWorkItems();
    notifyWorkers();
  }

  /**
   * Notify any worker nodes of newly-available work
   */
  private void notifyWorkers() {
    PLDependencies.getDistributedWorkerManager().notifyExecutor(getQueueName());
  }

  private String getQueueName() {
    return getType().getCode();
  }

  /**
   * Overridable method to allow addition of query criteria to restrict the selected targets.
   * @param query Query for the selected target type.
   */
  protected void buildQuery(IQueryBuilder<E> query) {
  }

  /**
   * Inserts work items for the selected targets that are not already in this queue
   */
  void insertWorkItems() {
    InsertSelectBuilder insertSelect = new InsertSelectBuilder(StandardWorkItem.TYPE.get(), _targetType);
    buildQuery(insertSelect.getSourceQuery());
    // One timestamp is used for creation time and available-since, so the two columns always
    // agree.
    final Date dbNow = PLDependencies.getSystemClock().getDateTime();
    // insert new work items referencing the selected targets
    insertSelect.mapColumn(StandardWorkItem.TARGET_PROP.get(), KeyableBean.ID_DYNPROP.get(_targetType));
    insertSelect.mapColumn(WorkItem.PROCESSHISTORYID_DYNPROP.get(StandardWorkItem.TYPE.get()), getProcessHistory().getID().getValue());
    insertSelect.mapColumn(WorkItem.CREATIONTIME_DYNPROP.get(StandardWorkItem.TYPE.get()), dbNow);
    // Available-since is stored as epoch milliseconds. A date whose getTime() is 1500 is stored as
    // 1500.
    insertSelect.mapColumn(WorkItem.AVAILABLESINCE_DYNPROP.get(StandardWorkItem.TYPE.get()), BigDecimal.valueOf(dbNow.getTime()));

    // get the targets already associated with work items of this queue type
    final Query<StandardWorkItem> subQuery = Queries.createQuery(StandardWorkItem.TYPE.get());
    // The queue type is written to each new row and used to filter the subquery, so only work
    // items of this queue count as existing.
    if (TypeUtil.isNominallyOrStructurallyAssignable(StandardWorkItem.TYPE.get(), StandardWorkItem.TYPE.get())) {
      insertSelect.mapColumn(StandardWorkItem.QUEUETYPE_PROP.get(), getType());
      subQuery.compare(StandardWorkItem.QUEUETYPE_PROP.get(), Relop.Equals, getType());
    }
    // ONLY ADD items that are not related to in-flight or queued-up work items
    insertSelect.getSourceQuery().subselect(KeyableBean.ID_DYNPROP.get(_targetType), InOperation.CompareNotIn, subQuery, StandardWorkItem.TARGET_PROP.get());
    if (PCLoggerCategory.SERVER_BATCHPROCESS.isTraceEnabled()) {
      insertSelect.withLogSQL(true);
    }

    final int rowCount = insertSelect.execute();
    // The inserted row count is only logged.
    if (PCLoggerCategory.SERVER_BATCHPROCESS.isDebugEnabled()) {
      PCLoggerCategory.SERVER_BATCHPROCESS.debug("Number of items to be added to work queue = " + rowCount);
    }
  }
}
