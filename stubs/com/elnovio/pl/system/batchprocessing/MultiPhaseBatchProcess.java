// Stand-in for the host platform's MultiPhaseBatchProcess: only the members this code base calls.
package com.elnovio.pl.system.batchprocessing;

import entity.ProcessHistory;

public class MultiPhaseBatchProcess {
  public int getOperationsCompleted() {
    return 0;
  }

  public ProcessHistory getProcessHistory() {
    return null;
  }

  public Object getType() {
    return null;
  }

  public void setOperationsCompleted(int i) {
  }
}
