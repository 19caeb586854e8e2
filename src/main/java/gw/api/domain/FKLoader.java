package gw.api.domain;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;
import com.elnovio.pl.domain.persistence.core.impl.BeanInternal;
import com.elnovio.pl.persistence.core.BeanMethods;
import com.elnovio.pl.system.bundle.NeverPersistedBundle;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.KeyableBean;

import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;

/**
 * This utility class is designed to preload FKs based on the properties available on other entities.
 */
public class FKLoader {
  /**
   * Preload the foreign keys to a list of owner objects based on the known keys in the owner.
   *
   * @param owners the entities to pre-load keys on.
   */
  public static void preLoadFKs(List<? extends Bean> owners, IEntityType foreignEntityType) {
    // Return early on an empty list; otherwise get(0) would throw.
    if (owners.isEmpty()) {
      return;
    }

    Bundle firstBundle = owners.get(0).getBundle();
    Set<Bundle> distinctBundles = Sets.newHashSet(firstBundle);
    // Set.add returns true only for a bundle not seen yet, so noneMatch holds only when every
    // owner shares the first bundle. For bundles [A, A, B], adding B returns true, so the
    // multi-bundle path is taken.
    java.util.function.Predicate<Bundle> nonUniqueBundle = distinctBundles::add;
    boolean allInSameBundle = owners.stream().map(BundleProvider::getBundle).noneMatch(nonUniqueBundle);

    if (allInSameBundle) {
      preLoadFKsIntoOneBundle(firstBundle, owners, foreignEntityType);
    } else {
      preLoadFKsIntoMultipleBundles(owners, foreignEntityType);
    }
  }

  private static void preLoadFKsIntoMultipleBundles(List<? extends Bean> owners, IEntityType foreignEntityType) {
    // All the entities in one array might not be in the same bundle.  Preserve the ownership of each FK
    // so they can be loaded separately into each owner's bundle
    Multimap<Key, Bean> ownersByForeignKey = makeForeignKeysByOwner(owners, foreignEntityType, FKLoader::isNotAlreadyInOwnersBundle);

    // Each foreign bean is loaded once into a never-persisted bundle. It is then added to every
    // owner bundle that asked for it.
    List<KeyableBean> foreignEntities = new NeverPersistedBundle().loadBeans(ownersByForeignKey.keySet());

      for (KeyableBean foreignEntity : foreignEntities)
      for (Bean owner : ownersByForeignKey.get(foreignEntity.getID())) {
        owner.getBundle().add(foreignEntity);
      }
    }

  private static void preLoadFKsIntoOneBundle(Bundle firstBundle, List<? extends Bean> owners, IEntityType foreignEntityType) {
    // One shared bundle, so every key is kept and loaded straight into that bundle.
    BiPredicate<Key, Bean> includeAll = (foreignKey, owner) -> true;
    Multimap<Key, Bean> foreignKeysByOwner = makeForeignKeysByOwner(owners, foreignEntityType, includeAll);

    // Since all of the beans are from the same bundle, load the keys straight into it
    Set<Key> keys = foreignKeysByOwner.keySet();
    InternalMethods.asBundleInternal(firstBundle).loadBeans(keys);
  }

  // Build a map of the owners by the persisted keys they hold to the foreign entity type.
  // Only keys for which keyFilter is true are included
  private static Multimap<Key, Bean> makeForeignKeysByOwner(List<? extends Bean> owners, IEntityType foreignEntityType, BiPredicate<Key, Bean> keyFilter) {
    Multimap<Key, Bean> ownersByForeignKey = ArrayListMultimap.create();
    // Grouping by type means link properties are computed once per owner type, not once per owner.
    Map<IEntityType, List<Bean>> ownersByType = makeOwnersByType(owners);
    for (Map.Entry<IEntityType, List<Bean>> entry : ownersByType.entrySet()) {
      List<? extends IPropertyInfo> links = linksFromOwnerType(entry.getKey(), foreignEntityType);
      for (Bean owner : entry.getValue()) {
        BeanInternal beanInternal = InternalMethods.asBeanInternal(owner);
        // Null links are skipped, and temporary keys too, so only persisted keys are loaded.
        links.stream()
            .map(link -> (Key) beanInternal.getRawFieldValue((IEntityPropertyInfo) link))
            .filter(Objects::nonNull)
            .filter((Key key) -> !key.isTemporary())
            .filter(foreignKey -> keyFilter.test(foreignKey, owner))
            .forEach(key -> ownersByForeignKey.put(key, owner));
      }
    }
    return ownersByForeignKey;
  }

  // Return true if the owner entity doesn't already have a bean for the foreign key
  private static boolean isNotAlreadyInOwnersBundle(Key foreignKey, Bean owner) {
    // A null bean means the owner's bundle does not yet hold this key.
    return InternalMethods.asBundleInternal(owner.getBundle()).getBeanInBundle(foreignKey) == null;
  }

  private static Map<IEntityType, List<Bean>> makeOwnersByType(List<? extends Bean> owners) {
    return owners.stream()
        .collect(Collectors.groupingBy(
            BeanMethods::getIntrinsicType,
            Collectors.toList()));
  }

  private static List<ILinkPropertyInfo> linksFromOwnerType(IEntityType ownerType, IEntityType foreignEntityType) {
    // Only link properties whose type TypeUtil reports assignable with the foreign entity type.
    return (ownerType.getTypeInfo().getProperties().stream()
        .filter(ILinkPropertyInfo.class::isInstance)
        .filter(property -> TypeUtil.isNominallyOrStructurallyAssignable(foreignEntityType, property.getFeatureType()))
        .map(ILinkPropertyInfo.class::cast)
        .collect(Collectors.toList()));
  }

}
