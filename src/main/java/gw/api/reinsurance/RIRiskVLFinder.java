package gw.api.reinsurance;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldAddVersionListContainerUpgradeTrigger;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.KeyableBean;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.RIAttachmentInclusion;
import entity.RIRisk;
import entity.RIRiskVLContainer;
import entity.RIRiskVersionList;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.plugin.Plugins;
import gw.plugin.reinsurance.IReinsuranceConfigPlugin;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import org.apache.commons.lang3.ObjectUtils;

import typekey.RIEffDatedStatus;

@PublishInGosu
public class RIRiskVLFinder {
  /**
   * Keyed by risk number and shared across bundles, so entries hold only the container ID, never a
   * bean; at most 10000 entries are kept.
   */
  static LoadingCache<String, CacheObject> _idCache;
  static {
    //Exposes getRiskContainer to the upgrade trigger through its friend accessor.
    EmeraldAddVersionListContainerUpgradeTrigger.FRIEND_ACCESSOR.init(
        new EmeraldAddVersionListContainerUpgradeTrigger.FriendAccess() {
          @Override
          public RIRiskVLContainer getRiskContainer(boolean createIfNotFound, String riskNumber, Bundle bundle) throws ExecutionException {
            return RIRiskVLFinder.getRiskContainer(createIfNotFound, riskNumber, bundle);
          }
        }
    );
    
    //This cache is implemented to avoid having to re-query for the RIRiskVLContainer.
    //Entries hold the container's ID, which is loaded into the caller's bundle.
    _idCache = CacheBuilder.newBuilder().maximumSize(10000)
        .build(new CacheLoader<String, CacheObject>() {
          @Override
          public CacheObject load(String riskNumber) {
            RIRiskVLContainer result = queryForContainer(riskNumber);
            // A miss is returned as an entry with a null key; getRiskContainer invalidates it so
            // it is not kept.
            return new CacheObject(result);
          }
        });
  }

  private static RIRiskVLContainer queryForContainer(String riskNumber) {
    Query<RIRiskVLContainer> q = Queries.createQuery(RIRiskVLContainer.TYPE.get());
    q.compare(RIRiskVLContainer.RISKNUMBER_PROP.get(), Relop.Equals, riskNumber);
    return q.select().getAtMostOneRow();
  }

  /**
  * Clears all cached container lookups.
  */
  public static void flushCache() {
    _idCache.invalidateAll();
  }
  
  @Deprecated
  public static Iterable<RIRiskVersionList> findAllVersionLists(String riskNumber){
    PCLoggerCategory.REINSURANCE_PLUGIN.info("findAllVersionLists(" + riskNumber + ") called.");
    return queryAllVersionLists(riskNumber);
  }

  private static Iterable<RIRiskVersionList> queryAllVersionLists(String riskNumber) {
    Query<RIRiskVersionList> q = Queries.createQuery(RIRiskVersionList.TYPE.get());
    q.compare(RIRiskVersionList.RISKNUMBER_PROP.get(), Relop.Equals, riskNumber);
    return q.select();
  }

  /**
   * Synchronized with createRiskContainer so a lookup and a creation for the same risk number do
   * not interleave.
   */
  private static synchronized RIRiskVLContainer getRiskContainer(boolean createIfNotFound, String riskNumber, Bundle bundle) throws ExecutionException {
    // If the RIRiskVLContainer is in the bundle, return that and don't bother with the cache result.
    Collection<KeyableBean> inBundle = bundle.getBeansByRootType(RIRiskVLContainer.TYPE.get());
    // This scan must run before the cache: a container created in this bundle is not yet in the
    // database, so the cache's query does not find it.
    for (KeyableBean b : inBundle) {
      RIRiskVLContainer c = (RIRiskVLContainer) b;
      if (c.getRiskNumber().equals(riskNumber)) {
        return c;
      }
    }
    // Throws ExecutionException if the loader's query fails; callers of this path catch Throwable
    // and fall back to a direct query.
    CacheObject entry = _idCache.get(riskNumber);
    // The cached ID is loaded into the caller's bundle, so the returned bean always belongs to
    // that bundle.
    RIRiskVLContainer container = entry.load(bundle);
    // With createIfNotFound false, a missing container is returned as null.
    if (container == null) {
      _idCache.invalidate(riskNumber);
      if (createIfNotFound) {
        container = createRiskContainer(riskNumber, bundle);
      }
    }
    return container;
  }

  private static synchronized RIRiskVLContainer createRiskContainer(String riskNumber, Bundle bundle) {
    // A new container now exists for this risk number, so invalidate its cache entry.
    RIRiskVLContainer container = new RIRiskVLContainer(bundle.getBundle());
    container.changeRiskNumber(riskNumber);
    _idCache.invalidate(riskNumber);
    return container;
  }

  /*
  * Contain the logic to combine the persisted beans in the database for a particularly RIRiskNumber
  * with the changes that have been made in the current Bundle.  This is used when the RIRiskContainer
  * cannot be loaded.
  */
  private static Set<RIRiskVersionList> getMergedResult(String riskNumber, Bundle bundle) {
    //First, get set of persisted beans.
    Set<RIRiskVersionList> queryResults = iterableToSet(findAllVersionLists(riskNumber));

    //Find all new items in the bundle
    Set<RIRiskVersionList> bundleAdds = filterToRIRiskVersionLists(bundle.getInsertedBeans());

    //Find all updated items in the bundle.
    Set<RIRiskVersionList> bundleUpdates = filterToRIRiskVersionLists(bundle.getUpdatedBeans());

    //Find all removed items in the bundle.
    Set<RIRiskVersionList> bundleRemoves = filterToRIRiskVersionLists(bundle.getRemovedBeans());

    // Updated beans are in both sets. They are first dropped from the query results, then re-added
    // only if they still carry this risk number.
    Set<RIRiskVersionList> removesAndUpdates = union(bundleRemoves, bundleUpdates);
    // For example, a list changed in this bundle from risk A to B is still returned by the query
    // for A, is removed here, and is not re-added.
    Set<RIRiskVersionList> addsAndUpdates = union(bundleAdds, bundleUpdates);

    //Remove old items from the updated and removed lists.
    queryResults.removeAll(removesAndUpdates);

    //Ensure that added and updated items with the matching riskNumber are in the query results.
    //This handles the case where an insert or an update "switches" the riskNumber from the one being queried
    //for.
    queryResults.addAll(filterToVersionListsWithMatchingRiskNumber(riskNumber, addsAndUpdates));
    // Beans from the query may belong to another bundle, so they are added to this one.
    return addToBundleIfNeeded(queryResults, bundle);
  }

  public static RIRiskVersionList[] getAllVersionLists(String riskNumber, Bundle bundle) {
    // A null risk number yields an empty array without any lookup.
    if (riskNumber == null) {
      return new RIRiskVersionList[]{};
    }
    return getRiskContainerAndVersionLists(riskNumber, bundle)._versionLists;
  }

  private static ContainerAndVersionLists getRiskContainerAndVersionLists(String riskNumber, Bundle bundle) {
    try {
      RIRiskVLContainer container = getRiskContainer(false, riskNumber, bundle);
      // The set removes duplicates; the resulting array follows HashSet iteration order, not the
      // container's order.
      Set<RIRiskVersionList> cacheResults = new HashSet<>();
      if (container != null) {
        container = (RIRiskVLContainer) container.refresh();// null check above protects this from a NPE
        Collections.addAll(cacheResults, container.getVersionLists());
      }
      RIRiskVersionList[] versionLists = cacheResults.toArray(new RIRiskVersionList[cacheResults.size()]);
      return new ContainerAndVersionLists(container, versionLists);
    } catch (Throwable t) {
      //If loading the container failed, merge the queried version lists with the changes in the bundle
      //and query for the container directly.
      PCLoggerCategory.REINSURANCE_PLUGIN.warn("Failed to load container for RIRiskVersionList " + riskNumber + " because of " + t);
      // Any failure, including from the cache loader, ends up here. The version lists are rebuilt
      // from the database plus bundle changes, and the cache is bypassed.
      Set<RIRiskVersionList> mergedResults = getMergedResult(riskNumber, bundle);
      // May be null if no container has been persisted for this risk number.
      RIRiskVLContainer container = queryForContainer(riskNumber);
      return new ContainerAndVersionLists(container, mergedResults.toArray(new RIRiskVersionList[mergedResults.size()]));
    }
  }

  /**
   * Returns a new set. Beans already in the bundle are kept as they are; others are replaced by
   * the instance the bundle returns.
   */
  private static <T extends KeyableBean> Set<T> addToBundleIfNeeded(Set<T> beans, Bundle bundle) {
    Set<T> returnSet = new HashSet<>();
    for (T bean : beans) {
      if (bean.getBundle() != bundle) {
        // Returned result doesn't have a matching bundle.  Add it in so that the update or delete is aware of it
        bean = (T)bundle.add(bean);
      }
      returnSet.add(bean);
    }
    return returnSet;
  }

  private static boolean hasMatchingRiskNumber(String riskNumber, RIRiskVersionList vl) {
    // Null-safe: a null risk number matches version lists whose risk number is null.
    return ObjectUtils.equals(riskNumber, vl.getRiskNumber());
  }

  private static <T> Set<T> iterableToSet(Iterable<T> iterable) {
    Set<T> returnSet = new HashSet<>();
    for (T item : iterable) {
      returnSet.add(item);
    }
    return returnSet;
  }

  private static <T> Set<T> union(Set<T> first, Set<T> second) {
    Set<T> unionSet = new HashSet<>();
    unionSet.addAll(first);
    unionSet.addAll(second);
    return unionSet;
  }

  private static Set<RIRiskVersionList> filterToVersionListsWithMatchingRiskNumber(String riskNumber, Set<RIRiskVersionList> versionLists) {
    Set<RIRiskVersionList> filteredList = new HashSet<>();
    for (RIRiskVersionList versionList : versionLists) {
      if (hasMatchingRiskNumber(riskNumber, versionList)) {
        filteredList.add(versionList);
      }
    }
    return filteredList;
  }

  private static Set<RIRiskVersionList> filterToRIRiskVersionLists(Iterable beans) {
    Set<RIRiskVersionList> riRiskVersionLists = new HashSet<>();
    for (Object bean : beans) {
      if (bean instanceof RIRiskVersionList) {
        riRiskVersionLists.add((RIRiskVersionList)bean);
      }
    }
    return riRiskVersionLists;
  }

  /**
   * Returns a new version list based on the existing latest version list.
   * If the risk number is null, this will generate a new risk number.
   * If the risk number matches an existing RIRiskVLContainer then the new version list is added to it.
   * If the risk number does not match an existing version list and it is not null, then a new container
   * is created with the given risk number.
   * This method should be used with care.
   * @return RIRiskVersionList
   */
  public static RIRiskVersionList addVersionList(String riskNumber, Bundle bundle, PolicyPeriod policyPeriod) {
    // Every path that adds a version list requires the reinsurance module to be on.
    if (!PCConfigParameters.RIModuleOn()) {
      throw new IllegalStateException(new DisplayKey("Java.Reinsurance.Error.ModuleNotEnabled").localize());
    }
    if (riskNumber == null) {
      // A generated risk number always gets a new container, with no lookup for an existing one.
      riskNumber = ((IReinsuranceConfigPlugin)Plugins.get(IReinsuranceConfigPlugin.class)).generateRiskNumber();
      return createRIRiskVersionListInNewContainer(riskNumber, bundle, policyPeriod);
    } else {
      return createRIRiskVersionListInExistingOrNewContainer(riskNumber, bundle, policyPeriod);
    }
  }
  private static RIRiskVersionList createRIRiskVersionListInExistingOrNewContainer(String riskNumber, Bundle bundle, PolicyPeriod policyPeriod) {
    ContainerAndVersionLists containerAndVersionLists = getRiskContainerAndVersionLists(riskNumber, bundle);
    return makeNewVersionList(riskNumber, bundle, policyPeriod, containerAndVersionLists);
  }

  private static RIRiskVersionList makeNewVersionList(String riskNumber, Bundle bundle, PolicyPeriod policyPeriod, ContainerAndVersionLists containerAndVersionLists) {
    RIRiskVersionList[] versionLists = containerAndVersionLists._versionLists;
    RIRiskVLContainer container = containerAndVersionLists._container;
    RIRiskVersionList newVersionList;
    // No version lists: reuse the container if one exists, otherwise create it.
    if (versionLists.length == 0) {
      if (container == null) {
        newVersionList = createRIRiskVersionListInNewContainer(riskNumber, bundle, policyPeriod);
      } else {
        newVersionList = createRIRiskVersionList(bundle, container, policyPeriod);
      }
    } else {
      // A period with no term number is treated as term 1.
      Integer termNumber = Optional.ofNullable(policyPeriod.getTermNumber()).orElse(1);
      RIRiskVersionList latest = getLatestBoundVersionList(versionLists, termNumber);
      if (latest != null) {
        // The new draft copies its data from the bound version list of the same term.
        newVersionList = (RIRiskVersionList) InternalMethods.asRetireableInternal(latest).createNewBeanFromData(bundle.getBundle(), true);
        newVersionList.setContainer(latest.getContainer());
        newVersionList.setPolicyPeriod(policyPeriod);
        com.elnovio.pc.system.internal.InternalMethods.asRIRiskVersionListInternal(newVersionList).setStatus(RIEffDatedStatus.TC_DRAFT);
        // Bound inclusions for this risk and term are copied as drafts and linked to both the same
        // agreement and the new version list.
        for (RIAttachmentInclusion boundInclusion : getBoundAttachmentInclusions(riskNumber, policyPeriod.getPolicyTerm()) ) {
          RIAttachmentInclusion draftInclusion = new RIAttachmentInclusion(policyPeriod.getBundle());
          draftInclusion.setInclusion(boundInclusion.getInclusion());
          draftInclusion.setRiskNumber(riskNumber);
          com.elnovio.pc.system.internal.InternalMethods.internal(draftInclusion).setPolicyTerm(policyPeriod.getPolicyTerm());
          boundInclusion.getAgreement().addToAttachmentInclusions(draftInclusion);
          newVersionList.addToAttachmentInclusions(draftInclusion);
        }
      } else {
        // No bound list exists for this term, so the new list joins the container of the existing
        // lists.
        container = versionLists[0].getContainer();
        newVersionList = createRIRiskVersionList(bundle, container, policyPeriod);
      }
    }
    return newVersionList;
  }

  private static class ContainerAndVersionLists {
    private RIRiskVersionList[] _versionLists;
    private RIRiskVLContainer _container;

    private ContainerAndVersionLists(RIRiskVLContainer container, RIRiskVersionList[] versionLists) {
      _container = container;
      _versionLists = versionLists;
    }
  }

  /**
   * The container takes its policy from the period, and the new version list is added to it.
   */
  private static RIRiskVersionList createRIRiskVersionListInNewContainer(String riskNumber, Bundle bundle, PolicyPeriod policyPeriod) {
    RIRiskVLContainer container = createRiskContainer(riskNumber, bundle);
    container.setPolicy(policyPeriod.getPolicy());
    return createRIRiskVersionList(bundle, container, policyPeriod);
  }

  private static RIRiskVersionList createRIRiskVersionList(Bundle bundle, RIRiskVLContainer container, PolicyPeriod policyPeriod) {
    RIRiskVersionList newVersionList;
    newVersionList = new RIRiskVersionList(bundle.getBundle());
    newVersionList.setContainer(container);
    newVersionList.setPolicyPeriod(policyPeriod);
    com.elnovio.pc.system.internal.InternalMethods.asRIRiskVersionListInternal(newVersionList).setRiskNumber(container.getRiskNumber());

    // Don't do stuff past here unless we're on term 2 or greater
    if (ObjectUtils.compare(policyPeriod.getTermNumber(), 1) > 0 && policyPeriod.getBasedOn() != null) {
      // get latest bound version list from base term
      Integer prevTermNumber = policyPeriod.getBasedOn().getTermNumber();
      // The previous term comes from the basedOn period's term number, not from this term number
      // minus one.
      RIRiskVersionList previousTermVersionList = getLatestBoundVersionList(container.getRiskNumber(), bundle, prevTermNumber);

      // copy originating version
      if (previousTermVersionList != null) {
        // Only runs when the base term has a bound version list; otherwise the new list starts
        // with no versions.
        RIRisk newRIRisk = newVersionList.addVersion(policyPeriod.getPeriodStart());
        newRIRisk.setExpirationDate(policyPeriod.getPeriodEnd());
        // Falls back to the latest version when no version covers the new period start.
        RIRisk latestRIRisk = previousTermVersionList.getVersionAsOf(newRIRisk.getEffectiveDate()); // Try using the risk version at the same date as the current term's effective date
        if (latestRIRisk == null) {
          latestRIRisk = com.elnovio.pc.system.internal.InternalMethods.asRIRiskVersionListInternal(previousTermVersionList).getLatestVersion();
        }
        newRIRisk.copyFromPreviousTerm(latestRIRisk);
      }
    }
    return newVersionList;
  }

  /**
   * Get the latest version list with termNumber bound in its policy period.  Returns null if it could
   * not be found.
   */
  public static RIRiskVersionList getLatestBoundVersionList(String riskNumber, Bundle bundle, int termNumber) {
    return getLatestBoundVersionList(getAllVersionLists(riskNumber, bundle), termNumber);
  }

  /**
   * Returns the first match in array order.
   */
  private static RIRiskVersionList getLatestBoundVersionList(RIRiskVersionList[] versionLists, int termNumber) {
    for (RIRiskVersionList vl : versionLists) {
      if (vl.isBound() && com.elnovio.pc.system.internal.InternalMethods.asRIRiskVersionListInternal(vl).getTermNumber() == termNumber) {
        return vl;
      }
    }
    return null;
  }

  /**
   * Get the version list attached to branch.  For a promoted branch this returns the latest bound
   * version list of its term; otherwise it searches the existing version lists and does not create one.
   */
  public static RIRiskVersionList getVersionListForBranch(String riskNumber, Bundle bundle, PolicyPeriod branch) {
    if (branch == null) {
      return null;
    }
    // A promoted branch resolves to its term's bound list. Other branches match on policy period,
    // and a version list is never created here.
    if (branch.isPromoted()) {
      return getLatestBoundVersionList(riskNumber, bundle, branch.getTermNumber());
    }
    for (RIRiskVersionList vl : getAllVersionLists(riskNumber, bundle)) {
      if (branch.equals(vl.getPolicyPeriod())) {
        return vl;
      }
    }
    return null;
  }

  public static Iterable<RIAttachmentInclusion> getBoundAttachmentInclusions(String riskNumber, PolicyTerm term){
    Query<RIAttachmentInclusion> riAttachmentInclusions = Queries.createQuery(RIAttachmentInclusion.TYPE.get());
    riAttachmentInclusions.compare(RIAttachmentInclusion.RISKNUMBER_PROP.get(), Relop.Equals, riskNumber);
    riAttachmentInclusions.compare(RIAttachmentInclusion.POLICYTERM_PROP.get(), Relop.Equals, term);
    // A null draft version list marks an inclusion as bound.
    riAttachmentInclusions.compare(RIAttachmentInclusion.DRAFTRISKVERSIONLIST_PROP.get(), Relop.Equals, null);
    return riAttachmentInclusions.select();
  }

  /**
   * Cache entry holding the ID of a container, or null if none was found.
   */
  static class CacheObject {
    /**
     * A null key records that no container was found for the risk number.
     */
    public final Key keyValue;
    public CacheObject(RIRiskVLContainer vl) {
      keyValue = vl == null ? null : vl.getID();
    }

    public RIRiskVLContainer load(Bundle bundle) {
      // The bean is loaded into the given bundle rather than reused from the bundle it was cached
      // from.
      return keyValue == null ? null : (RIRiskVLContainer) bundle.loadBean(keyValue);
    }
  }
}
