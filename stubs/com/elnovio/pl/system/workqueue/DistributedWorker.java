// Stand-in for the host platform's DistributedWorker: only the members this code base calls.
package com.elnovio.pl.system.workqueue;

import entity.PolicyPeriod;
import entity.RICedingWorkItem;
import entity.StandardWorkItem;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;

public class DistributedWorker<T> {
  public PolicyPeriod loadBeanFromStandardItem(StandardWorkItem standardWorkItem, IEntityType iEntityType, Bundle bundle) {
    return null;
  }

  public void logStackTraceForWorkItem(RICedingWorkItem workItem, Throwable throwable) {
  }

  public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable throwable) {
  }

  public void processWorkItem(RICedingWorkItem item) throws Exception {
  }

  public void processWorkItem(StandardWorkItem item) throws Exception {
  }

  public void workItemFailed(RICedingWorkItem workItem) {
  }

  public void workItemFailed(StandardWorkItem workItem) {
  }
}
