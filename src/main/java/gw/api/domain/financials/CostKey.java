package gw.api.domain.financials;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.elnovio.commons.entity.type.EntityUtil;
import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Cost;

import gw.api.util.TypeUtil;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.ObjectUtils;

/**
 * Value key for a cost bean: two keys are equal when their costs have the same entity type
 * and the same raw values for the identity properties of that type.
 */
public class CostKey {
  /*
   * The cost bean this key stands for
   */
  private final Bean _cost;

  public Bean getCost() {
    return _cost;
  }

  public CostKey(Bean cost) {
    _cost = cost;
  }

  /*
   * Computed from the entity type and the identity fields, so that keys for the same cost have the same hashCode
   */
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // XOR of the type hash and each identity value's hash, matching equals: keys that are equal
    // share the type and every value.
    IEntityType type = getCost().getIntrinsicType();
    int hash = ObjectUtils.hashCode(type);
    for (IEntityPropertyInfo pi : getIdentityProperties(type)) {
      // Changing an identity field of a cost while its key sits in a hash set or map makes that
      // key unfindable.
      hash ^= ObjectUtils.hashCode(InternalMethods.asBeanInternal(getCost()).getRawFieldValue(pi));
    }
    return hash;
  }

  @SuppressWarnings("unchecked")
  public boolean equals(Object arg) {
    if (this == arg)
      return true;
    if (!(arg instanceof CostKey))
      return false;
    Bean argCost = ((CostKey) arg).getCost();
    // Same bean short-cut; skips the property walk.
    if (argCost == getCost())
      return true;
    IEntityType type = getCost().getIntrinsicType();
    // Types compare by reference, so a subtype never matches its supertype.
    if (type != argCost.getIntrinsicType())
      return false;
    for (IEntityPropertyInfo pi : getIdentityProperties(type)) {
      if (!ObjectUtils.equals(InternalMethods.asBeanInternal(getCost()).getRawFieldValue(pi),
          InternalMethods.asBeanInternal(argCost).getRawFieldValue(pi))) {
        return false;
      }
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  public String toString() {
    StringBuilder sb = new StringBuilder();
    String delim = "";
    // Gives name:value pairs joined by ", ", e.g. "A:1, B:x"; it is empty when the type has no
    // identity properties.
    for (IEntityPropertyInfo info : getIdentityProperties(getCost().getIntrinsicType())) {
      sb.append(delim);
      delim = ", ";
      sb.append(info.getName())
          .append(":")
          .append(InternalMethods.asBeanInternal(getCost()).getRawFieldValue(info));
    }
    return sb.toString();
  }

  /*
   * Identity properties cached per entity type of the cost.
   */
  private static final Map<IEntityType, Collection<? extends IEntityPropertyInfo>> _typeToIterable = new ConcurrentHashMap<IEntityType, Collection<? extends IEntityPropertyInfo>>();
  /**
   * Two threads may both miss and compute the list; the later put replaces the earlier one, and
   * both hold the same properties for that type.
   */
  private Collection<? extends IEntityPropertyInfo> getIdentityProperties(final IEntityType type) {
    Collection<? extends IEntityPropertyInfo> result = _typeToIterable.get(type);
    if (result == null) {
      result = getPropertyInfosForType(type);
      _typeToIterable.put(type, result);
    }
    return result;
  }
  
  private Collection<? extends IEntityPropertyInfo>  getPropertyInfosForType(final IEntityType type) {
    ArrayList<IEntityPropertyInfo> propertyInfos = new ArrayList<IEntityPropertyInfo>();

    // Keeps the database properties that don't point to a cost, plus charge pattern, rate amount type and charge group
    Iterable<? extends IEntityPropertyInfo> iterable = Iterables.filter(EntityUtil.getExplicitDatabaseProperties(type), new Predicate<IEntityPropertyInfo>() {
        @Override
        public boolean apply(IEntityPropertyInfo iEntityPropertyInfo) {
          IEntityType delegateType = ((IEntityPropInfoInternal) iEntityPropertyInfo).getDelegateType();
          
          // The casts expect charge pattern and rate amount type to be typekey properties and
          // charge group a column property for every cost type; anything else throws
          // ClassCastException.
          return delegateType == null
                  || !TypeUtil.isNominallyOrStructurallyAssignable(delegateType, Cost.TYPE.get())
                  || ((ITypekeyPropertyInfo) Cost.CHARGEPATTERN_DYNPROP.get(type)).equals(iEntityPropertyInfo)
                  || ((ITypekeyPropertyInfo) Cost.RATEAMOUNTTYPE_DYNPROP.get(type)).equals(iEntityPropertyInfo)
                  || ((IColumnPropertyInfo) Cost.CHARGEGROUP_DYNPROP.get(type)).equals(iEntityPropertyInfo);
        }
    });
    // Iterables.filter returns a lazy view that reruns the predicate on each pass, so it is copied
    // once into a list before being cached.
    for(final IEntityPropertyInfo iEntityPropertyInfo : iterable) {
      propertyInfos.add(iEntityPropertyInfo);
    }
    return propertyInfos;
  }
}
