// Stand-in for the host platform's WorkQueue: only the members this code base calls.
package com.elnovio.pl.system.workqueue;

import entity.KeyableBean;
import entity.StandardWorkItem;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import typekey.BatchProcessType;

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

  public IEntityType getWorkItemType() {
    return _workItemType;
  }

  // The work item's target, loaded into the given bundle.
  @SuppressWarnings("unchecked")
  public <B extends KeyableBean> B loadBeanFromStandardItem(StandardWorkItem standardWorkItem, IEntityType iEntityType, Bundle bundle) {
    return (B) bundle.loadBean((Key) standardWorkItem.getTarget());
  }
}
