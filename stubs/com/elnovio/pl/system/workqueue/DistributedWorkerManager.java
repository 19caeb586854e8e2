// Stand-in for the host platform's DistributedWorkerManager: only the members this code base calls.
// Wakes a queue's worker in the calling thread: it processes each available work item of the queue
// once; a processed item is deleted, a failing one is marked failed.
package com.elnovio.pl.system.workqueue;

import com.elnovio.pl.system.batchprocessing.BatchProcessFactory;
import com.elnovio.pl.system.batchprocessing.BatchProcessManager;
import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import entity.KeyableBean;
import entity.StandardWorkItem;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import gw.processes.WorkQueueBase;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import typekey.BatchProcessType;
import typekey.WorkItemStatusType;

public class DistributedWorkerManager {
  private static final Logger LOG = LoggerFactory.getLogger(DistributedWorkerManager.class);
  private final Set<BatchProcessType> _running = new HashSet<>();

  /** Runs the worker of the queue of that type (a BatchProcessType or its code) over its available items. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void notifyExecutor(Object o) {
    BatchProcessType type = BatchProcessManager.typeOf(o);
    BatchProcessFactory factory = PLDependencies.getBatchProcessFactory();
    Object queue = factory == null || type == null ? null : factory.createWorkQueue(type);
    if (queue == null || !_running.add(type)) {
      return;
    }
    try {
      DistributedWorker worker = workerOf(queue);
      IEntityType itemType = queue instanceof WorkQueueBase ? ((WorkQueueBase<?, ?>) queue).getWorkItemType()
          : queue instanceof WorkQueue ? ((WorkQueue<?, ?>) queue).getWorkItemType() : StandardWorkItem.TYPE.get();
      Set<Key> tried = new HashSet<>();
      for (List<Object> items = available(itemType, type, tried); !items.isEmpty(); items = available(itemType, type, tried)) {
        for (Object item : items) {
          tried.add(BeanStore.keyOf(item));
          process(worker, item);
        }
      }
    } finally {
      _running.remove(type);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void process(DistributedWorker worker, Object item) {
    try {
      worker.processWorkItem(item);
      EntityBundleImpl bundle = new EntityBundleImpl();
      bundle.delete(item);
      bundle.commit();
    } catch (Exception | AssertionError e) {
      LOG.warn("Work item {} failed: {}", BeanStore.keyOf(item), e.toString());
      worker.logStackTraceForWorkItem(item, e);
      EntityBundleImpl bundle = new EntityBundleImpl();
      KeyableBean failed = bundle.add((KeyableBean) item);
      failed.setFieldValue("Status", WorkItemStatusType.TC_FAILED);
      failed.setFieldValue("Exception", e.toString());
      bundle.commit();
      worker.workItemFailed(item);
    }
  }

  /** The stored work items of the queue that are not failed and not yet tried in this run. */
  private static List<Object> available(IEntityType itemType, BatchProcessType type, Set<Key> tried) {
    Query<Object> query = Queries.createQuery(itemType);
    if (StandardWorkItem.class.equals(gw.lang.reflect.TypeSystem.classOf(itemType))) {
      query.compare(StandardWorkItem.QUEUETYPE_PROP.get(), Relop.Equals, type);
    }
    List<Object> items = new ArrayList<>();
    for (Object item : query.select()) {
      if (BeanStore.valueOf(item, "Status") != WorkItemStatusType.TC_FAILED && !tried.contains(BeanStore.keyOf(item))) {
        items.add(item);
      }
    }
    return items;
  }

  /** The queue's worker: the queue itself for a WorkQueueBase, else the worker it creates. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static DistributedWorker workerOf(Object queue) {
    if (queue instanceof WorkQueueBase) {
      WorkQueueBase base = (WorkQueueBase) queue;
      return new DistributedWorker() {
        @Override
        public void processWorkItem(Object item) throws Exception {
          base.processWorkItem(item);
        }

        @Override
        public void logStackTraceForWorkItem(Object workItem, Throwable throwable) {
          base.logStackTraceForWorkItem(workItem, throwable);
        }

        @Override
        public void workItemFailed(Object workItem) {
          base.workItemFailed(workItem);
        }
      };
    }
    return queue instanceof WorkQueue ? ((WorkQueue<?, ?>) queue).createWorker() : ((BulkInsertStandardWorkItemQueue) queue).createWorker();
  }
}
