// Stand-in for the host platform's BatchProcessManager: only the members this code base calls.
package com.elnovio.pl.system.batchprocessing;

public class BatchProcessManager {
  public void startBatchProcess(Object o1, Object o2) {
  }
}
