// Stand-in for the host platform's WorkQueueBase: only the members this code base calls.
package gw.processes;

import entity.RateBookExportWorkItem;
import gw.lang.reflect.IType;

public class WorkQueueBase<T, U> {
  public IType getIntrinsicType() {
    return null;
  }

  public void logStackTraceForWorkItem(RateBookExportWorkItem workItem, Throwable t) {
  }

  public void processWorkItem(RateBookExportWorkItem workItem) {
  }

  public void workItemFailed(RateBookExportWorkItem workItem) {
  }
}
