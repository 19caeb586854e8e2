// Stand-in for the host platform's WorkQueueTargetFinder: only the members this code base calls.
package com.elnovio.pl.system.workqueue;

import com.elnovio.pc.domain.reinsurance.RICedingWorkItemCreator;

public class WorkQueueTargetFinder<T> {
  public boolean shouldProcessItem(RICedingWorkItemCreator target) {
    return false;
  }
}
