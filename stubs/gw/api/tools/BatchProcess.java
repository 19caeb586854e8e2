// Stand-in for the host platform's BatchProcess: only the members this code base calls.
package gw.api.tools;

import typekey.BatchProcessType;

public class BatchProcess {
  public BatchProcess(BatchProcessType batchProcessType) {
  }

  public void requestTermination() {
  }

  public void start() {
  }
}
