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

  public Policy createNewBeanFromData(Bundle bundle, boolean b) {
    return null;
  }

  public List<EffDatedBranch> getAllMostRecentBoundPeriods() {
    return null;
  }

  public IEntityType getBranchType() {
    return null;
  }

  public Bundle getBundle() {
    return null;
  }

  public boolean getDisplayName() {
    return false;
  }

  protected Query getExcludeFromExpiringQuery(IQueryBuilder<?> mainQuery) {
    return null;
  }

  public Key getID() {
    return ((KeyableBean) _owner).getID();
  }

  public Object getLinkFromBranchToContainer() {
    return null;
  }

  protected Object getOwner() {
    return _owner;
  }

  public void onArchiveReferenceTracking(BundleProvider bundleProvider, Graph archiveGraph) {
  }
}
