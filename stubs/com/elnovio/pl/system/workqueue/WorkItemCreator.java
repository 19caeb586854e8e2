// Stand-in for the host platform's WorkItemCreator: only the members this code base calls.
package com.elnovio.pl.system.workqueue;

import gw.pl.persistence.core.Bundle;
import typekey.BatchProcessType;

/** Makes the work item of a queue's target in a bundle. */
public class WorkItemCreator<T, U> {
  public U createWorkItem(T target, BatchProcessType queueType, Bundle bundle) {
    throw new UnsupportedOperationException("No work item creator for " + queueType);
  }
}
