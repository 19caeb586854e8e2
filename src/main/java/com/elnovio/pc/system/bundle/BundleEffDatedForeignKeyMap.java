package com.elnovio.pc.system.bundle;

import com.elnovio.pl.system.bundle.Rekey;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.EffDated;
import entity.KeyableBean;

import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Maps each key referred to by a foreign key of an effdated bean in a bundle to the beans and
 * link fields that refer to it. Only beans on the given branches are mapped, so a rekey touches
 * foreign keys inside those branches alone.
 */
public class BundleEffDatedForeignKeyMap {
  private final Bundle _bundle;
  private final Set<Key> _branchIds;
  private final Map<Key, List<Reference>> _referencesByKey = new HashMap<>();

  public BundleEffDatedForeignKeyMap(Bundle bundle, Set<Key> branchIds) {
    _bundle = bundle;
    _branchIds = branchIds;
  }

  /**
   * Reads the inserted and updated beans of the bundle. Calling it again rebuilds the map from
   * the bundle's current state.
   */
  public void buildMap() {
    _referencesByKey.clear();
    Set<Object> beans = new LinkedHashSet<>();
    addAll(beans, _bundle.getInsertedBeans());
    addAll(beans, _bundle.getUpdatedBeans());
    for (Object o : beans) {
      if (!(o instanceof EffDated)) {
        continue;
      }
      EffDated bean = (EffDated) o;
      Object branch = bean.getBranchUntyped();
      if (!(branch instanceof KeyableBean) || !_branchIds.contains(((KeyableBean) branch).getID())) {
        continue;
      }
      Iterator<IEntityPropertyInfo> properties = bean.getIntrinsicType().getEntityProperties();
      while (properties != null && properties.hasNext()) {
        IEntityPropertyInfo property = properties.next();
        if (!(property instanceof ILinkPropertyInfo)) {
          continue;
        }
        Key target = (Key) InternalMethods.asBeanInternal(bean).getRawFieldValue(property);
        if (target != null) {
          _referencesByKey.computeIfAbsent(target, k -> new ArrayList<>()).add(new Reference(bean, property));
        }
      }
    }
  }

  /**
   * Points every mapped foreign key that holds a rekey's old key at its new key. With
   * updateMap set, the map then records the references under the new keys.
   */
  public void rekeyForeignKeys(Rekey[] rekeys, boolean updateMap) {
    Map<Key, List<Reference>> moved = new HashMap<>();
    for (Rekey rekey : rekeys) {
      List<Reference> references = _referencesByKey.get(rekey.getOldKey());
      if (references == null) {
        continue;
      }
      for (Reference reference : references) {
        InternalMethods.asBeanInternal(reference._bean).setRawFieldValue(reference._property, rekey.getNewKey());
      }
      if (updateMap) {
        _referencesByKey.remove(rekey.getOldKey());
        moved.computeIfAbsent(rekey.getNewKey(), k -> new ArrayList<>()).addAll(references);
      }
    }
    for (Map.Entry<Key, List<Reference>> entry : moved.entrySet()) {
      _referencesByKey.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).addAll(entry.getValue());
    }
  }

  private static void addAll(Set<Object> beans, Collection<?> more) {
    if (more != null) {
      beans.addAll(more);
    }
  }

  private static class Reference {
    private final EffDated _bean;
    private final IEntityPropertyInfo _property;

    Reference(EffDated bean, IEntityPropertyInfo property) {
      _bean = bean;
      _property = property;
    }
  }
}
