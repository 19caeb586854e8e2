// Stand-in for the host platform's BulkInsertStandardWorkItemQueue: only the members this code base calls.
package com.elnovio.pl.system.workqueue;

import entity.StandardWorkItem;
import gw.api.database.IQueryBuilder;
import gw.entity.IEntityType;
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
}
