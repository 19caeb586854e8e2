/*
 * Records and checks product model pattern activation through PMPatternActivationEntity rows, each
 * keyed by the pattern's entity type simple name and public ID. activate reads all existing rows,
 * keeps only the given patterns not yet recorded, and inserts one row for each remaining pattern
 * with one shared timestamp, inside the open session or else a new bootstrap transaction. isActive
 * queries for a single pattern's row and memoises the answer per key, asking to keep only TRUE
 * results.
 */
package com.elnovio.pc.domain.productmodel.impl.upgrade;

import com.google.gdata.util.common.base.Pair;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.util.CacheableLazyComputation;
import com.elnovio.pl.system.database.query.InsertBuilder;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.exception.TransactionException;
import com.elnovio.pl.system.transaction.BootstrapTransaction;

import entity.PMPatternActivationEntity;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.productmodel.ActivatableProductModelClass;
import gw.api.system.PCLoggerCategory;
import gw.api.tools.UpgradeInfoPageHelper;

import java.util.Collection;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class ProductModelUpgradeUtil {

  /**
   * Maps each (type name, public ID) key to its activation check; computeIfAbsent on this
   * concurrent map installs one computation per key even with concurrent callers.
   */
  private final ConcurrentHashMap<com.google.gdata.util.common.base.Pair<String, String>, CacheableLazyComputation<Boolean>> activationCache
      = new ConcurrentHashMap<>();
  private final UpgradeInfoPageHelper upgradeInfoPageHelper;

  /**
   * Builds an instance with a new UpgradeInfoPageHelper and registers it with PCDependencies.
   */
  public static void init() {
    ProductModelUpgradeUtil instance = new ProductModelUpgradeUtil(new UpgradeInfoPageHelper());
    PCDependencies.setProductModelUpgradeUtil(instance);
  }

  public ProductModelUpgradeUtil(UpgradeInfoPageHelper upgradeInfoPageHelper) {
    this.upgradeInfoPageHelper = upgradeInfoPageHelper;
  }

  /**
   * True only when no rolling upgrade is in progress.
   */
  public boolean shouldAutoActivateAllPatternsDuringStartup() {
    return !upgradeInfoPageHelper.isRollingUpgradeInProgress();
  }

  public void activate(Collection<ActivatableProductModelClass> activatablePatterns) throws TransactionException {
    // The filtered stream is lazy: the check against this snapshot runs only when
    // createActivations consumes it inside the chosen transaction, and it can be consumed only
    // once.
    Set<Pair<String, String>> currentlyActivatedPatternIds = getCurrentlyActivatedPatternIds();
    Stream<ActivatableProductModelClass> patternIdsRequiringActivation = filterPatternIdsRequiringActivation(activatablePatterns, currentlyActivatedPatternIds);
    // One timestamp per call, so every row inserted by that call shares it.
    Date timestamp = PLDependencies.getSystemClock().getDateTime();
    // An open session is reused; otherwise the inserts get their own bootstrap transaction.
    if(ServerDependencies.getTransactionManager().isSessionOpen()) {
      createActivations(patternIdsRequiringActivation, timestamp);
    } else {
      ServerDependencies.getTransactionManager().execute(
              new BootstrapTransaction(() -> createActivations(patternIdsRequiringActivation, timestamp)));
    }
  }

  private static void createActivations(Stream<ActivatableProductModelClass> patternIdsRequiringActivation, Date timestamp) {
    patternIdsRequiringActivation.forEach(pattern -> insertPMPatternActivationEntity(timestamp, pattern));
  }

  private static void insertPMPatternActivationEntity(Date timestamp, ActivatableProductModelClass pattern) {
    // Writes the row directly through an InsertBuilder, then logs the activation with the
    // pattern's code and display name.
    InsertBuilder ib = new InsertBuilder(PMPatternActivationEntity.TYPE.get());
    ib.mapColumn(PMPatternActivationEntity.PATTERNENTITYTYPE_PROP.get(), getPatternTypeName(pattern));
    ib.mapColumn(PMPatternActivationEntity.PATTERNPUBLICID_PROP.get(), pattern.getPublicID());
    ib.mapColumn(PMPatternActivationEntity.ACTIVATIONTIMESTAMP_PROP.get(), timestamp);
    ib.execute();

    PCLoggerCategory.PRODUCT_MODEL.info("Activating Product Model pattern of type: '" + getPatternTypeName(pattern) + "' with identifier: '" + pattern.getCodeIdentifier() + "' (" + pattern.getDisplayName() + ")");
  }

  public boolean isActive(ActivatableProductModelClass pattern) {
    Pair<String, String> cacheKey = createPairFromProductModelPattern(pattern);
    // The computation is created once per key, is evaluated by getResult, and is asked to keep
    // only a TRUE result. So repeated calls for a pattern with no row query the database each
    // time, while after a timestamped row appears the first TRUE is reused until
    // clearActivationCacheEntry removes the key.
    activationCache.computeIfAbsent(cacheKey, ProductModelUpgradeUtil::patternActivationComputation);

    return activationCache.get(cacheKey).getResult();
  }

  private static Set<Pair<String, String>> getCurrentlyActivatedPatternIds() {
    Query<PMPatternActivationEntity> allActivationsQuery = Queries.createQuery(PMPatternActivationEntity.TYPE.get());
    // Sequential stream over every activation row; collecting pairs into a set makes each later
    // filter a hash lookup.
    Stream<PMPatternActivationEntity> allActivationsStream = StreamSupport.stream(allActivationsQuery.select().spliterator(), false);

    return allActivationsStream
            .map(pattern -> new Pair<>(pattern.getPatternEntityType(), pattern.getPatternPublicID()))
            .collect(Collectors.toSet());
  }

  private static Stream<ActivatableProductModelClass> filterPatternIdsRequiringActivation(Collection<ActivatableProductModelClass> activatablePatterns, Set<Pair<String, String>> currentlyActivatedPatternIds) {
    return activatablePatterns.stream()
            .filter(pattern -> !currentlyActivatedPatternIds.contains(createPairFromProductModelPattern(pattern)));
  }

  /**
   * Builds the key used both to match existing rows and to index activationCache: entity type
   * simple name X and public ID y give (X, y).
   */
  static Pair<String, String> createPairFromProductModelPattern(ActivatableProductModelClass pattern) {
    if(pattern == null) {
      throw new IllegalArgumentException("ProductModelUpgradeUtil: Cannot create pair from null pattern");
    }
    return new Pair<>(getPatternTypeName(pattern), pattern.getPublicID());
  }

  private static CacheableLazyComputation<Boolean> patternActivationComputation(Pair<String, String> cacheKey) {
    return CacheableLazyComputation
            .cacheWhenResultMatchesPredicate(() -> doesHaveActivationMarker(cacheKey.first, cacheKey.second), Boolean.TRUE::equals);
  }

  /**
   * Every key's type part comes from here, as does the type column written on insert, so both
   * sides agree. A null pattern or a null entity type is rejected.
   */
  static String getPatternTypeName(ActivatableProductModelClass pattern) {
    if(pattern == null) {
      throw new IllegalArgumentException("ProductModelUpgradeUtil: Cannot get the pattern type name for a null pattern");
    } else if(pattern.getEntityType() == null) {
      throw new IllegalArgumentException("ProductModelUpgradeUtil: Cannot get the pattern type name for a null pattern entity type");
    }
    return pattern.getEntityType().getSimpleName();
  }

  private static boolean doesHaveActivationMarker(String patternType, String patternId) {
    Query<PMPatternActivationEntity> query = Queries.createQuery(PMPatternActivationEntity.TYPE.get());
    PMPatternActivationEntity activationMarker = query.compare(PMPatternActivationEntity.PATTERNENTITYTYPE_PROP.get(), Relop.Equals, patternType)
        .compare(PMPatternActivationEntity.PATTERNPUBLICID_PROP.get(), Relop.Equals, patternId)
        .select().getAtMostOneRow();
    // A row with a null timestamp counts as inactive; getAtMostOneRow expects no more than one row
    // per type and public ID.
    return activationMarker != null && activationMarker.getActivationTimestamp() != null;
  }

  /* Removes a single entry from the activation cache. */
  void clearActivationCacheEntry(Pair<String, String> cacheKey) {
    // Dropping the key makes the next isActive for that pattern build a new computation and query
    // the database again.
    activationCache.remove(cacheKey);
  }
}
