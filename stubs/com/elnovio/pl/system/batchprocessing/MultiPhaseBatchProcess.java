// Stand-in for the host platform's MultiPhaseBatchProcess: only the members this code base calls.
package com.elnovio.pl.system.batchprocessing;

import entity.ProcessHistory;
import gw.processes.BatchProcess;
import typekey.BatchProcessType;

public class MultiPhaseBatchProcess implements BatchProcess {
  private final BatchProcessType _type;

  public MultiPhaseBatchProcess(BatchProcessType type) {
    _type = type;
  }

  public int getOperationsCompleted() {
    return 0;
  }

  public ProcessHistory getProcessHistory() {
    return null;
  }

  public BatchProcessType getType() {
    return _type;
  }

  public void setOperationsCompleted(int i) {
  }
}
