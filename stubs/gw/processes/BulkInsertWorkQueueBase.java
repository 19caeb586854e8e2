// Stand-in for the host platform's BulkInsertWorkQueueBase: only the members this code base calls.
package gw.processes;

import entity.ImpactTestingPolicyPeriod;
import entity.Job;
import entity.KeyableBean;
import entity.PurgedRootInfo;
import entity.StandardWorkItem;
import entity.UWIssueType;
import gw.api.database.IQueryBuilder;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import java.util.Iterator;

public class BulkInsertWorkQueueBase<T, U> {
  public void excludeDuplicatesOnStandardWorkItem(Object o, boolean b) {
  }

  public IQueryBuilder extractSourceQuery(Object o) {
    return null;
  }

  public PurgedRootInfo extractTarget(StandardWorkItem standardWorkItem) {
    return null;
  }

  public Iterator<KeyableBean> findTargets() {
    return null;
  }

  public Iterator<Object> findTargets(IQueryBuilder<Bean> query) {
    return null;
  }

  public IType getIntrinsicType() {
    return null;
  }

  public IEntityType getTargetType() {
    return null;
  }

  public IEntityType getWorkItemType() {
    return null;
  }

  public UWIssueType loadBeanFromStandardItem(StandardWorkItem standardWorkItem, IEntityType iEntityType, Bundle bundle) {
    return null;
  }

  public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable cause) {
  }

  public void processWorkItem(StandardWorkItem workItem) throws Exception {
  }

  public boolean shouldProcessItem(ImpactTestingPolicyPeriod iaPeriod) {
    return false;
  }

  public boolean shouldProcessItem(Job job) {
    return false;
  }

  public void workItemFailed(StandardWorkItem anItem) {
  }
}
