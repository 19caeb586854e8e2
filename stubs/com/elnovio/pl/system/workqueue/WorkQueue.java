// Stand-in for the host platform's WorkQueue: only the members this code base calls.
package com.elnovio.pl.system.workqueue;

import entity.PolicyPeriod;
import entity.StandardWorkItem;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import typekey.BatchProcessType;

public class WorkQueue<T, U> {
  public BatchProcessType getQueueType() {
    return null;
  }

  public PolicyPeriod loadBeanFromStandardItem(StandardWorkItem standardWorkItem, IEntityType iEntityType, Bundle bundle) {
    return null;
  }
}
