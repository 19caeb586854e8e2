// Stand-in for the host platform's DistributedWorkerManager: only the members this code base calls.
package com.elnovio.pl.system.workqueue;

public class DistributedWorkerManager {
  public void notifyExecutor(Object o) {
  }
}
