// Stand-in for the host platform's MultiPhaseBatchProcess: only the members this code base calls.
package com.elnovio.pl.system.batchprocessing;

import entity.ProcessHistory;
import gw.processes.BatchProcess;
import java.util.List;
import typekey.BatchProcessType;

/** A batch process whose work is the actions that setup gives, run in their order. */
public abstract class MultiPhaseBatchProcess implements BatchProcess {
  private final BatchProcessType _type;
  private ProcessHistory _processHistory;
  private int _operationsCompleted;

  public MultiPhaseBatchProcess(BatchProcessType type) {
    _type = type;
  }

  protected abstract List<BatchProcessAction> setup() throws Exception;

  @Override
  public void run() throws Exception {
    getProcessHistory();
    for (BatchProcessAction action : setup()) {
      action.act();
    }
  }

  public int getOperationsCompleted() {
    return _operationsCompleted;
  }

  /** The history of this run, stored when the run starts. */
  public ProcessHistory getProcessHistory() {
    if (_processHistory == null) {
      _processHistory = BatchProcessManager.newProcessHistory(_type);
    }
    return _processHistory;
  }

  public BatchProcessType getType() {
    return _type;
  }

  public void setOperationsCompleted(int i) {
    _operationsCompleted = i;
  }
}
