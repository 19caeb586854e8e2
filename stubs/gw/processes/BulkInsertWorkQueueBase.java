// Stand-in for the host platform's BulkInsertWorkQueueBase: only the members this code base calls.
package gw.processes;

import com.elnovio.pl.system.batchprocessing.SinglePhaseBatchProcess;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.query.InsertSelectBuilder;
import entity.StandardWorkItem;
import entity.KeyableBean;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import typekey.BatchProcessType;

/**
 * A work queue whose work items are written by one insert-select: the target rows selected by the
 * subclass become work items.
 */
public abstract class BulkInsertWorkQueueBase<T, W> extends WorkQueueBase<T, W> {

  protected BulkInsertWorkQueueBase(BatchProcessType queueType, IEntityType workItemType, IEntityType targetType) {
    super(queueType, workItemType, targetType);
  }

  /**
   * Fills the insert-select builder (an InsertSelectBuilder from the work item type to the target
   * type) with the subclass's criteria.
   */
  protected abstract void buildBulkInsertSelect(Object builder, List<Object> batchProcessArgs);

  /**
   * The select part of the insert-select builder, over the target type.
   */
  protected IQueryBuilder extractSourceQuery(Object builder) {
    return ((InsertSelectBuilder) builder).getSourceQuery();
  }

  /**
   * Leaves out of the insert the targets that already have a standard work item of this queue, or
   * of any queue when includeAllQueueTypes is set.
   */
  protected void excludeDuplicatesOnStandardWorkItem(Object builder, boolean includeAllQueueTypes) {
    Query<StandardWorkItem> existing = Queries.createQuery(StandardWorkItem.TYPE.get());
    if (!includeAllQueueTypes) {
      existing.compare(StandardWorkItem.QUEUETYPE_PROP.get(), Relop.Equals, getQueueType());
    }
    extractSourceQuery(builder).subselect(KeyableBean.ID_DYNPROP.get(getTargetType()), InOperation.CompareNotIn, existing, StandardWorkItem.TARGET_PROP.get());
  }

  /**
   * The key of the target that the work item names.
   */
  protected Key getTargetKey(W workItem) {
    Object target = ((StandardWorkItem) workItem).getTarget();
    return target instanceof Key ? (Key) target : new Key(getTargetType(), (Long) target);
  }

  /**
   * The target of the work item, read from the store into a new bundle of the worker.
   */
  @SuppressWarnings("unchecked")
  protected T extractTarget(W workItem) {
    return (T) new EntityBundleImpl().loadBean(getTargetKey(workItem));
  }

  /**
   * The target of the standard work item, loaded as the given type into the given bundle.
   */
  @SuppressWarnings("unchecked")
  protected <B> B loadBeanFromStandardItem(StandardWorkItem workItem, IEntityType type, Bundle bundle) {
    Object target = workItem.getTarget();
    return (B) bundle.loadBean(new Key(type, target instanceof Key ? ((Key) target).getValue() : (Long) target));
  }

  /**
   * The batch process that writes this queue's work items: one per target row that
   * buildBulkInsertSelect selects, naming the target and this queue.
   */
  public BatchProcess createBatchProcess(Object... args) {
    final List<Object> batchProcessArgs = args == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(args));
    return new SinglePhaseBatchProcess(getQueueType()) {
      @Override
      protected void doWork() {
        InsertSelectBuilder insertSelect = new InsertSelectBuilder(getWorkItemType(), getTargetType());
        buildBulkInsertSelect(insertSelect, batchProcessArgs);
        insertSelect.mapColumn(StandardWorkItem.TARGET_PROP.get(), KeyableBean.ID_DYNPROP.get(getTargetType()));
        insertSelect.mapColumn(StandardWorkItem.QUEUETYPE_PROP.get(), getQueueType());
        setOperationsCompleted(insertSelect.execute());
        com.elnovio.pl.system.dependency.PLDependencies.getDistributedWorkerManager().notifyExecutor(getQueueType());
      }
    };
  }
}
