package com.elnovio.pc.system.bundle;

import com.elnovio.commons.util.CollectionUtil;
import com.elnovio.commons.util.Transformer;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.KeyableBean;

import gw.api.database.Query;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.pl.persistence.core.Bundle;
import gw.util.Predicate;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A collection of helper methods that can be used to lookup or create beans with bundles and administration of created bundles
 * during bundle lifecycle.
 */
public class BundleUtil {

  /**
   * Holds only static helpers and is never instantiated.
   */
  private BundleUtil() {
  }

  /**
   * Copies the bean graph reachable directly or indirectly from the bean (<code>sourceBean</code>) into
   * <code>destinationBundle</code> and returns the copy of <code>sourceBean</code>.
   *
   * @param sourceBean      the bean to create a copy of the whole graph around
   * @param destinationBundle the bundle to add the copied bean graph to
   * @return the copy of the <code>sourceBean</code> which is part of the copied bean graph
   */
  public static KeyableBean
  copyBeanGraphToBundle(final KeyableBean sourceBean, Bundle destinationBundle) {
    // Delegates to the platform BundleUtil method of the same name.
    return com.elnovio.pl.system.bundle.BundleUtil.copyBeanGraphToBundle(sourceBean, destinationBundle.getBundle());
  }

  /**
   * Disables all bundle validation for the given bundle
   * @param bundle the bundle for which the bundle validation will be disabled.
   */
  public static void turnOffBundleValidation(Bundle bundle) {
    ((EntityBundleImpl) bundle.getBundle()).getCommitOptions().setValidationOption(((BundleValidationOptionInternalAccess.FriendAccess) BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access()).validateNothing());
  }

  /**
   * Find a bean for a given type that has the given public ID. If a bean with the given public ID is
   * already in the Bundle with the given public ID it will be found and returned. Otherwise the
   * database is searched for the the given rootType and public ID. The bean will be returned if
   * found, otherwise an exception is thrown. If a bean was found in the database it is added to
   * the bundle before being returned.
   *
   * @param rootType a type to restrict the search to
   * @param publicID public ID of the bean
   * @param bundle   the bundle to search for the bean or to add it to
   * @return the found bean
   */
  public static KeyableBean getBeanFromDBOrBundleByPublicID(IEntityType rootType, String publicID, Bundle bundle) {
    // check for bean in Bundle
    for (Object it : bundle.getBeansByRootType(rootType)) {
      // Assumes every bean of this root type in the bundle is a KeyableBean; any other bean fails
      // the cast.
      KeyableBean beanInBundle = (KeyableBean) it;
      // A bean already in the bundle wins over the database, so uncommitted edits to it are
      // returned.
      if (beanInBundle.getPublicID().equals(publicID)) {
        return beanInBundle;
      }
    }

    // no bean with the given rootType and publicID found in Bundle --> check database
    KeyableBean beanInDB = PLDependencies.getCoreFinder().baseFindByPublicId(rootType, publicID);
    if (beanInDB != null) {
      // make sure the bean with this id wasn't missed in the bundle because its public id was edited there
      if (InternalMethods.asBundleInternal(bundle).getBeanInBundle(beanInDB.getID()) != null) {
        // The database row is in the bundle under a different public ID, so returning it for the
        // old ID would not match the bundle's state.
        throw new IllegalStateException("Found entity with root type " + rootType + " and public ID " + publicID + " but public ID was edited in bundle");
      }
      // Keep the value add returns, which is the bundle's own instance, rather than the one the
      // finder loaded.
      beanInDB = bundle.add(beanInDB);
    } else {
      // a bean with the given rootType and publicID was not  found in database
      throw new IllegalArgumentException("Could not find entity with root type " + rootType + " and public ID " + publicID);
    }

    return beanInDB;
  }

  /**
   * Returns a collection containing all the entities in the database that match the given query along with all entities inserted
   * or updated in the bundle that match the given type and predicate
   * @param query the query to determine all the matching entities currently in the database
   * @param predicate a predicate to filter the entities inserted or updated in the bundle that will be returned
   * @param bundle the bundle whose entities we need to consider
   * @param type the type of entity that we need to return
   * @return all the entities in the database that match the given query along with all entities inserted or updated in the bundle that match the predicate
   */
  public static <K extends KeyableBean> Collection<K> getKeyableBeansFromDBAndBundle(Query<K> query, Predicate<K> predicate, final Bundle bundle, IType type) {
    // With a null query, only beans in the bundle are considered.
    Set<K> queryResults = new HashSet<K>();
    if (query != null) {
      queryResults = CollectionUtil.buildSetFromIterator(query.select().iterator());
    }

    Set<K> bundleInserts = buildSetWithBeansOfType(bundle.getInsertedBeans().iterator(), type);
    Set<K> bundleUpdates = buildSetWithBeansOfType(bundle.getUpdatedBeans().iterator(), type);
    Set<K> bundleRemoves = buildSetWithBeansOfType(bundle.getRemovedBeans().iterator(), type);

    // Removed beans are dropped. Updated beans are dropped too, because their bundle state may no
    // longer match a query run against the database. They come back below only if they pass
    // predicate.
    queryResults.removeAll(bundleRemoves);
    queryResults.removeAll(bundleUpdates);
    // Inserted beans are not in the database yet, so only predicate can select them.
    queryResults.addAll(CollectionUtil.select(bundleInserts, predicate));
    queryResults.addAll(CollectionUtil.select(bundleUpdates, predicate));

    // Reloads each result by ID through the bundle, so the caller gets the bundle's instance of
    // every bean, including the ones the query returned.
    return CollectionUtil.transform(queryResults, new Transformer<K, K>() {
      public K transform(K item) {
        return (K) bundle.loadByKey(item.getID());
      }
    });
  }

  /**
   * Keeps the beans whose intrinsic type is assignable to type. The cast to K is unchecked, so
   * type must correspond to K.
   */
  private static <K extends KeyableBean> Set<K> buildSetWithBeansOfType(Iterator<? extends KeyableBean> iterator, final IType type) {
    Set<K> beans = new HashSet<K>();
    while (iterator.hasNext()) {
      K bean = (K) iterator.next();
      if (TypeUtil.isNominallyOrStructurallyAssignable(type, bean.getIntrinsicType())) {
        beans.add(bean);
      }
    }
    return beans;
  }
}
