// Stand-in for the host platform's SinglePhaseBatchProcess: only the members this code base calls.
package com.elnovio.pl.system.batchprocessing;

public class SinglePhaseBatchProcess {
  protected void doWork() {
  }

  public Object getProcessHistory() {
    return null;
  }

  public Object getType() {
    return null;
  }

  public boolean isExclusive() {
    return false;
  }

  public void setOperationsCompleted(int i) {
  }

  public void setOperationsFailed(int i) {
  }
}
