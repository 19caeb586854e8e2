// Stand-in for the host platform's BulkInsertStandardWorkItemQueue: only the members this code base calls.
package com.elnovio.pl.system.workqueue;

import com.elnovio.pl.system.batchprocessing.SinglePhaseBatchProcess;
import com.elnovio.pl.system.database.query.InsertSelectBuilder;
import com.elnovio.pl.system.dependency.PLDependencies;
import entity.KeyableBean;
import entity.StandardWorkItem;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.entity.IEntityType;
import gw.processes.BatchProcess;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import typekey.BatchProcessType;

/**
 * A queue of standard work items, one per target row that buildQuery selects; createWorker gives
 * the worker that processes them.
 */
public abstract class BulkInsertStandardWorkItemQueue {
  private final BatchProcessType _queueType;

  protected BulkInsertStandardWorkItemQueue(BatchProcessType queueType) {
    _queueType = queueType;
  }

  public BatchProcessType getQueueType() {
    return _queueType;
  }

  public abstract DistributedWorker<StandardWorkItem> createWorker();

  protected abstract void buildQuery(IQueryBuilder<?> query, List<Object> batchProcessArgs);

  protected abstract String getDescription();

  protected abstract IEntityType getTargetType();

  /**
   * The batch process that writes one standard work item of this queue for each target that
   * buildQuery selects and no item of this queue names yet, then wakes the workers.
   */
  public BatchProcess createBatchProcess(Object... args) {
    final List<Object> batchProcessArgs = args == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(args));
    return new SinglePhaseBatchProcess(_queueType) {
      @Override
      protected void doWork() {
        InsertSelectBuilder insertSelect = new InsertSelectBuilder(StandardWorkItem.TYPE.get(), getTargetType());
        buildQuery(insertSelect.getSourceQuery(), batchProcessArgs);
        insertSelect.mapColumn(StandardWorkItem.TARGET_PROP.get(), KeyableBean.ID_DYNPROP.get(getTargetType()));
        insertSelect.mapColumn(StandardWorkItem.QUEUETYPE_PROP.get(), _queueType);
        Query<StandardWorkItem> existing = Queries.createQuery(StandardWorkItem.TYPE.get());
        existing.compare(StandardWorkItem.QUEUETYPE_PROP.get(), Relop.Equals, _queueType);
        insertSelect.getSourceQuery().subselect(KeyableBean.ID_DYNPROP.get(getTargetType()), InOperation.CompareNotIn, existing, StandardWorkItem.TARGET_PROP.get());
        setOperationsCompleted(insertSelect.execute());
        PLDependencies.getDistributedWorkerManager().notifyExecutor(_queueType);
      }
    };
  }
}
