// Stand-in for the host platform's SinglePhaseBatchProcess: only the members this code base calls.
package com.elnovio.pl.system.batchprocessing;

import entity.ProcessHistory;
import gw.processes.BatchProcess;
import typekey.BatchProcessType;

/** A batch process whose work is one doWork call, recorded in a process history of its run. */
public abstract class SinglePhaseBatchProcess implements BatchProcess {
  private final BatchProcessType _type;
  private ProcessHistory _processHistory;
  private int _operationsCompleted;
  private int _operationsFailed;

  protected SinglePhaseBatchProcess(BatchProcessType type) {
    _type = type;
  }

  protected abstract void doWork();

  @Override
  public void run() {
    getProcessHistory();
    doWork();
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

  public boolean isExclusive() {
    return false;
  }

  public int getOperationsCompleted() {
    return _operationsCompleted;
  }

  public int getOperationsFailed() {
    return _operationsFailed;
  }

  public void setOperationsCompleted(int i) {
    _operationsCompleted = i;
  }

  public void setOperationsFailed(int i) {
    _operationsFailed = i;
  }
}
