// Stand-in for the host platform's BatchProcessManager: only the members this code base calls.
// Runs a batch process in the calling thread: the one the application's factory makes for its type,
// else the one that writes the work items of the type's work queue.
package com.elnovio.pl.system.batchprocessing;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.workqueue.BulkInsertStandardWorkItemQueue;
import com.elnovio.pl.system.workqueue.WorkItemCreator;
import com.elnovio.pl.system.workqueue.WorkQueue;
import com.elnovio.pl.system.workqueue.WorkQueueTargetFinder;
import entity.KeyableBean;
import entity.ProcessHistory;
import entity.StandardWorkItem;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.processes.BatchProcess;
import gw.processes.WorkQueueBase;
import java.util.Iterator;
import typekey.BatchProcessType;

public class BatchProcessManager {
  /**
   * Runs the batch process of the type (a BatchProcessType or its code) with the arguments (an
   * Object[] or null) to its end, and gives its process history.
   */
  public ProcessHistory startBatchProcess(Object o1, Object o2) {
    BatchProcessType type = typeOf(o1);
    Object[] args = o2 instanceof Object[] ? (Object[]) o2 : o2 == null ? null : new Object[]{o2};
    BatchProcessFactory factory = PLDependencies.getBatchProcessFactory();
    BatchProcess process = factory == null || type == null ? null : factory.createBatchProcess(type, args);
    if (process == null && factory != null && type != null) {
      process = writerOf(factory.createWorkQueue(type), type, args);
    }
    if (process == null) {
      throw new IllegalArgumentException("No batch process of type " + o1);
    }
    try {
      process.run();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalStateException("Batch process " + type + " failed", e);
    }
    return process instanceof SinglePhaseBatchProcess ? ((SinglePhaseBatchProcess) process).getProcessHistory()
        : process instanceof MultiPhaseBatchProcess ? ((MultiPhaseBatchProcess) process).getProcessHistory() : null;
  }

  /** A batch process type, given as itself or by its code. */
  public static BatchProcessType typeOf(Object type) {
    return type instanceof BatchProcessType || type == null ? (BatchProcessType) type : BatchProcessType.get(type.toString());
  }

  /** The stored process history of a new run of the type. */
  public static ProcessHistory newProcessHistory(BatchProcessType type) {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ProcessHistory history = bundle.newBeanInstance(ProcessHistory.TYPE.get());
    history.setFieldValue("ProcessType", type);
    history.setFieldValue("StartDate", PLDependencies.getSystemClock().getDateTime());
    bundle.commit();
    return history;
  }

  /**
   * The process that writes the work items of a queue that hands out no process of its own: its
   * query's targets, or its finder's, each once, then wakes its workers. Null for no queue.
   */
  private static BatchProcess writerOf(Object queue, BatchProcessType type, Object[] args) {
    if (queue instanceof BulkInsertStandardWorkItemQueue) {
      return ((BulkInsertStandardWorkItemQueue) queue).createBatchProcess(args);
    }
    if (queue instanceof WorkQueueBase || queue instanceof WorkQueue) {
      return new SinglePhaseBatchProcess(type) {
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        protected void doWork() {
          Bundle bundle = new EntityBundleImpl();
          int count = 0;
          if (queue instanceof WorkQueueBase) {
            WorkQueueBase base = (WorkQueueBase) queue;
            for (Iterator it = base.findTargets(); it.hasNext(); ) {
              Object target = it.next();
              if (base.shouldProcessItem(target)) {
                newStandardWorkItem(bundle, type, target);
                count++;
              }
            }
          } else {
            WorkQueue workQueue = (WorkQueue) queue;
            WorkQueueTargetFinder finder = workQueue.getFinder(args == null ? new Object[0] : args);
            WorkItemCreator creator = workQueue.getWorkItemCreator();
            for (Iterator it = finder.findTargets(); it.hasNext(); ) {
              Object target = it.next();
              if (finder.shouldProcessItem(target)) {
                if (creator != null) {
                  creator.createWorkItem(target, type, bundle);
                } else {
                  newStandardWorkItem(bundle, type, target);
                }
                count++;
              }
            }
          }
          bundle.commit();
          setOperationsCompleted(count);
          PLDependencies.getDistributedWorkerManager().notifyExecutor(type);
        }
      };
    }
    return null;
  }

  private static void newStandardWorkItem(Bundle bundle, BatchProcessType type, Object target) {
    StandardWorkItem item = bundle.newBeanInstance(StandardWorkItem.TYPE.get());
    Key key = com.elnovio.pl.system.bundle.BeanStore.keyOf(target);
    item.setFieldValue("Target", key != null ? key.getValue() : target);
    item.setFieldValue("QueueType", type);
    item.setFieldValue("Status", typekey.WorkItemStatusType.TC_AVAILABLE);
  }
}
