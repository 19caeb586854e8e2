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

/** One version per bean: the list of a bean holds the bean alone. */
public class EffDatedVersionListImpl implements EffDatedVersionList {
  private final Object _owner;

  public EffDatedVersionListImpl(Object o, EffDatedKey effDatedKey) {
    _owner = o;
  }

  public EffDatedVersionListImpl(EffDated owner) {
    _owner = owner;
  }

  @SuppressWarnings("unchecked")
  private List versions() {
    return _owner == null ? java.util.Collections.emptyList() : java.util.Collections.singletonList(_owner);
  }

  /** The version lists of the beans the owner's array holds. */
  private List<EffDatedVersionList> elementLists(IArrayPropertyInfo info) {
    List<EffDatedVersionList> lists = new java.util.ArrayList<>();
    Object array = _owner == null ? null : ((entity.KeyableBean) _owner).getFieldValue(info.getName());
    for (int i = 0; array != null && i < java.lang.reflect.Array.getLength(array); i++) {
      lists.add(new EffDatedVersionListImpl(java.lang.reflect.Array.get(array, i), null));
    }
    return lists;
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
    return versions();
  }

  public List<EffDated> getAllVersions(boolean b) {
    return versions();
  }

  /**
   * Raw: the generated version lists (com.elnovio._generated.entity.*VersionListImpl) hand this
   * list out as their own typed lists, and callers take it as List&lt;EffDated&gt;.
   */
  public List getAllVersionsUntyped() {
    return versions();
  }

  public List getArray(IArrayPropertyInfo iArrayPropertyInfo) {
    return elementLists(iArrayPropertyInfo);
  }

  public List<EffDatedVersionList> getArray(IArrayPropertyInfo iArrayPropertyInfo, boolean b) {
    return elementLists(iArrayPropertyInfo);
  }

  public List getArrayAsOf(IArrayPropertyInfo iArrayPropertyInfo, Date date) {
    return null;
  }

  public List<? extends Object> getCosts() {
    return null;
  }

  public EffDated getLastVersion(boolean b) {
    return _owner instanceof EffDated ? (EffDated) _owner : null;
  }

  public EffDated getVersionAsOf(Date date) {
    return _owner instanceof EffDated ? (EffDated) _owner : null;
  }
}
