// Stand-in for the host platform's EffDatedContainerProxy: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

import gw.pl.persistence.core.Key;
import entity.KeyableBean;
import entity.EffDatedBranch;
import entity.Policy;
import gw.api.database.IQueryBuilder;
import gw.api.database.Query;
import gw.api.importing.graph.Graph;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import java.util.List;

public class EffDatedContainerProxy {
  private final Object _owner;

  public EffDatedContainerProxy(Object owner) {
    _owner = owner;
  }

  /** A new container in the bundle with the container's own values; its arrays start empty. */
  public Policy createNewBeanFromData(Bundle bundle, boolean b) {
    return (Policy) entity.StandInBeanCopy.fromData(_owner, bundle);
  }

  /**
   * The container's bound periods, the latest model of each period, in the order of their starts
   * (one version per bean: the bean's own periods answer).
   */
  public List<EffDatedBranch> getAllMostRecentBoundPeriods() {
    java.util.Map<Object, entity.PolicyPeriod> latest = new java.util.LinkedHashMap<>();
    for (entity.PolicyPeriod period : ((Policy) _owner).getPeriods()) {
      if (period.getStatus() == typekey.PolicyPeriodStatus.TC_BOUND) {
        Object periodId = period.getPeriodId() != null ? period.getPeriodId() : period;
        entity.PolicyPeriod other = latest.get(periodId);
        if (other == null || modelNumberOf(period) >= modelNumberOf(other)) {
          latest.put(periodId, period);
        }
      }
    }
    List<EffDatedBranch> periods = new java.util.ArrayList<>(latest.values());
    periods.sort(java.util.Comparator.comparing(b -> ((entity.PolicyPeriod) b).getPeriodStart(), java.util.Comparator.nullsFirst(java.util.Comparator.naturalOrder())));
    return periods;
  }

  private static int modelNumberOf(entity.PolicyPeriod period) {
    return period.getModelNumber() == null ? 0 : period.getModelNumber();
  }

  /** The most recent bound period of the container, or null when none is bound. */
  public entity.PolicyPeriod getLatestPeriodInternal() {
    List<EffDatedBranch> periods = getAllMostRecentBoundPeriods();
    return periods.isEmpty() ? null : (entity.PolicyPeriod) periods.get(periods.size() - 1);
  }

  /** The container's branches are its policy periods. */
  public IEntityType getBranchType() {
    return entity.PolicyPeriod.TYPE.get();
  }

  public Bundle getBundle() {
    return ((KeyableBean) _owner).getBundle();
  }

  public boolean getDisplayName() {
    return false;
  }

  /**
   * The branches that keep their container out of the expiring periods: those of a later period,
   * which starts where the expiring one ends or after (its renewal has begun).
   */
  protected Query getExcludeFromExpiringQuery(IQueryBuilder<?> mainQuery) {
    Query query = gw.api.database.Queries.createQuery(getBranchType());
    query.compare(entity.PolicyPeriod.PERIOD_START_DYNPROP.get(getBranchType()), gw.api.database.Relop.GreaterThanOrEquals,
        mainQuery.getColumnRef(entity.PolicyPeriod.PERIOD_END_DYNPROP.get(getBranchType())));
    return query;
  }

  public Key getID() {
    return ((KeyableBean) _owner).getID();
  }

  /** A branch links to its container, the policy. */
  public Object getLinkFromBranchToContainer() {
    return entity.PolicyPeriod.POLICY_PROP.get();
  }

  protected Object getOwner() {
    return _owner;
  }

  public void onArchiveReferenceTracking(BundleProvider bundleProvider, Graph archiveGraph) {
  }
}
