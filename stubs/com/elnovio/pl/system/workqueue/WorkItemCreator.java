// Stand-in for the host platform's WorkItemCreator: only the members this code base calls.
package com.elnovio.pl.system.workqueue;

import com.elnovio.pc.domain.reinsurance.RICedingWorkItemCreator;
import entity.RICedingWorkItem;
import gw.pl.persistence.core.Bundle;
import typekey.BatchProcessType;

public class WorkItemCreator<T, U> {
  public RICedingWorkItem createWorkItem(RICedingWorkItemCreator target, BatchProcessType queueType, Bundle bundle) {
    return null;
  }
}
