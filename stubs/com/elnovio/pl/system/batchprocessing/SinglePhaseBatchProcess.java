// Stand-in for the host platform's SinglePhaseBatchProcess: only the members this code base calls.
package com.elnovio.pl.system.batchprocessing;

import entity.ProcessHistory;
import gw.processes.BatchProcess;
import typekey.BatchProcessType;

public abstract class SinglePhaseBatchProcess implements BatchProcess {
  private final BatchProcessType _type;

  protected SinglePhaseBatchProcess(BatchProcessType type) {
    _type = type;
  }

  protected abstract void doWork();

  public ProcessHistory getProcessHistory() {
    return null;
  }

  public BatchProcessType getType() {
    return _type;
  }

  public boolean isExclusive() {
    return false;
  }

  public void setOperationsCompleted(int i) {
  }

  public void setOperationsFailed(int i) {
  }
}
