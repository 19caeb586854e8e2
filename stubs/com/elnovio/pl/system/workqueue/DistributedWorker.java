// Stand-in for the host platform's DistributedWorker: only the members this code base calls.
package com.elnovio.pl.system.workqueue;

import entity.KeyableBean;
import entity.StandardWorkItem;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

/**
 * Processes the work items of one queue, one at a time.
 */
public abstract class DistributedWorker<T> {
  public abstract void processWorkItem(T item) throws Exception;

  public void logStackTraceForWorkItem(T workItem, Throwable throwable) {
  }

  public void workItemFailed(T workItem) {
  }

  /**
   * The target of the standard work item, loaded as the given type into the given bundle.
   */
  public KeyableBean loadBeanFromStandardItem(StandardWorkItem standardWorkItem, IEntityType iEntityType, Bundle bundle) {
    Object target = standardWorkItem.getTarget();
    return bundle.loadBean(new Key(iEntityType, target instanceof Key ? ((Key) target).getValue() : (Long) target));
  }
}
