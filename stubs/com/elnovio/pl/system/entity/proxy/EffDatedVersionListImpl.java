// Stand-in for the host platform's EffDatedVersionListImpl: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

import entity.BOPCovCost;
import entity.BusinessVehicleCovCost;
import entity.EffDated;
import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.core.effdate.EffDatedKey;
import gw.pl.persistence.core.effdate.EffDatedVersionList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class EffDatedVersionListImpl {
  public EffDatedVersionListImpl(Object o, EffDatedKey effDatedKey) {
  }

  public EffDatedVersionListImpl(EffDated owner) {
  }

  public static Comparator<? super Object> cachedComparator(Map<EffDatedVersionList, List<EffDated>> map) {
    return null;
  }

  // Whether a version spans more than no time at all (or, when false, exactly no time).
  public static java.util.function.Predicate<EffDated> hasRequiredRange(boolean b) {
    return bean -> bean.getEffectiveDate() != null && bean.getExpirationDate() != null
        && bean.getEffectiveDate().before(bean.getExpirationDate()) == b;
  }

  public Object AsOf(Date asOfTime) {
    return null;
  }

  public List<? extends Object> CostsAsOf(Date asOfTime) {
    return null;
  }

  public void addToArray(IArrayPropertyInfo iArrayPropertyInfo, Object o) {
  }

  public void addToCosts(BOPCovCost bean) {
  }

  public void addToCosts(BusinessVehicleCovCost bean) {
  }

  public List<? extends Object> getAllVersions() {
    return null;
  }

  public List<EffDated> getAllVersions(boolean b) {
    return null;
  }

  /**
   * Raw: the generated version lists (com.elnovio._generated.entity.*VersionListImpl) hand this
   * list out as their own typed lists, and callers take it as List&lt;EffDated&gt;.
   */
  public List getAllVersionsUntyped() {
    return null;
  }

  public List getArray(IArrayPropertyInfo iArrayPropertyInfo) {
    return null;
  }

  public List<EffDatedVersionList> getArray(IArrayPropertyInfo iArrayPropertyInfo, boolean b) {
    return null;
  }

  public List getArrayAsOf(IArrayPropertyInfo iArrayPropertyInfo, Date date) {
    return null;
  }

  public List<? extends Object> getCosts() {
    return null;
  }

  public EffDated getLastVersion(boolean b) {
    return null;
  }

  public Object getVersionAsOf(Date date) {
    return null;
  }
}
