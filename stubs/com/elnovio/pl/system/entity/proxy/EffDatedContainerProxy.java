// Stand-in for the host platform's EffDatedContainerProxy: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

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

  public Object getID() {
    return null;
  }

  public Object getLinkFromBranchToContainer() {
    return null;
  }

  public Policy getOwner() {
    return null;
  }

  public void onArchiveReferenceTracking(BundleProvider bundleProvider, Graph archiveGraph) {
  }
}
