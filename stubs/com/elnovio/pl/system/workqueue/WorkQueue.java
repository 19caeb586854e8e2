// Stand-in for the host platform's WorkQueue: only the members this code base calls.
package com.elnovio.pl.system.workqueue;

import entity.KeyableBean;
import entity.StandardWorkItem;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import typekey.BatchProcessType;

/**
 * A work queue whose finder gives the targets, whose creator makes a work item for each, and
 * whose worker processes the items.
 */
public class WorkQueue<T, U> {
  private final BatchProcessType _queueType;
  private final IEntityType _workItemType;

  public WorkQueue() {
    this(null, null);
  }

  public WorkQueue(BatchProcessType queueType) {
    this(queueType, null);
  }

  public WorkQueue(BatchProcessType queueType, IEntityType workItemType) {
    _queueType = queueType;
    _workItemType = workItemType;
  }

  public BatchProcessType getQueueType() {
    return _queueType;
  }

  /** The queue's work item type; standard work items where none is given. */
  public IEntityType getWorkItemType() {
    return _workItemType != null ? _workItemType : StandardWorkItem.TYPE.get();
  }

  /** The targets to queue; none by default. */
  public WorkQueueTargetFinder<T> getFinder(Object... args) {
    return new WorkQueueTargetFinder<>();
  }

  /** Makes the work item of a target; null where the queue's items are written otherwise. */
  public WorkItemCreator<T, U> getWorkItemCreator() {
    return null;
  }

  public DistributedWorker<U> createWorker() {
    throw new UnsupportedOperationException("The work queue " + _queueType + " has no worker");
  }

  // The work item's target, loaded into the given bundle.
  @SuppressWarnings("unchecked")
  public <B extends KeyableBean> B loadBeanFromStandardItem(StandardWorkItem standardWorkItem, IEntityType iEntityType, Bundle bundle) {
    Object target = standardWorkItem.getTarget();
    return (B) bundle.loadBean(target instanceof Key ? (Key) target : new Key(iEntityType, (Long) target));
  }
}
