// Stand-in for the host platform's BatchProcessFactory: only the members this code base calls.
package com.elnovio.pl.system.batchprocessing;

import gw.processes.BatchProcess;
import typekey.BatchProcessType;

/**
 * Makes the batch processes and work queues of the application's batch process types. The
 * platform asks it first and falls back on its own processes when it answers null.
 */
public interface BatchProcessFactory {
  BatchProcess createBatchProcess(BatchProcessType type, Object[] arguments);

  Object createWorkQueue(BatchProcessType type);
}
