// Stand-in for the host platform's WorkQueueBase: only the members this code base calls.
package gw.processes;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import java.util.Collections;
import java.util.Iterator;
import typekey.BatchProcessType;

/**
 * A work queue of work items of type W, each naming a target of type T. The queue finds its
 * targets, and a worker processes each work item.
 */
public abstract class WorkQueueBase<T, W> {
  private final BatchProcessType _queueType;
  private final IEntityType _workItemType;
  private final IEntityType _targetType;

  protected WorkQueueBase(BatchProcessType queueType, IEntityType workItemType, IEntityType targetType) {
    _queueType = queueType;
    _workItemType = workItemType;
    _targetType = targetType;
  }

  public BatchProcessType getQueueType() {
    return _queueType;
  }

  public IEntityType getWorkItemType() {
    return _workItemType;
  }

  public IEntityType getTargetType() {
    return _targetType;
  }

  /**
   * The targets that need a work item; a queue whose items are written elsewhere has none.
   */
  public Iterator<T> findTargets() {
    return Collections.emptyIterator();
  }

  /**
   * Whether a target found by findTargets is to be processed; all are by default.
   */
  public boolean shouldProcessItem(T target) {
    return true;
  }

  public abstract void processWorkItem(W workItem) throws Exception;

  /**
   * Called with the failure of a work item before it is retried or failed.
   */
  public void logStackTraceForWorkItem(W workItem, Throwable t) {
  }

  /**
   * Called when a work item has failed for good.
   */
  public void workItemFailed(W workItem) {
  }

  public IType getIntrinsicType() {
    return TypeSystem.get(getClass());
  }
}
