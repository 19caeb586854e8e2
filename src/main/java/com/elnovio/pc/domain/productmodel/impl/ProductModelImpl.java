/*
 * Keeps the product model in step with its configuration files and database. It lazily loads
 * pattern objects into one shared skeleton loader, imports system-table and lookup-table XML into
 * the database, applies availability changes (grandfathering states and availability scripts) to
 * the loaded patterns, and verifies the result. start() runs under a cluster-wide lock and does
 * the full sync only when the stored configuration fingerprint differs from the local one. Each
 * sync step compares a FilesChecksum over its files with the one stored under its own prefix,
 * reimports only differing files and stores the new checksum on success.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.elnovio.commons.util.CollectionUtil;
import com.elnovio.pc.api.productmodel.AuditSchedulePatternInternal;
import com.elnovio.pc.api.productmodel.ConditionPatternInternal;
import com.elnovio.pc.api.productmodel.CoveragePatternInternal;
import com.elnovio.pc.api.productmodel.ExclusionPatternInternal;
import com.elnovio.pc.api.productmodel.GrandfatherStateInternal;
import com.elnovio.pc.api.productmodel.ModifierMinMaxLookupInternal;
import com.elnovio.pc.api.productmodel.OfferingInternal;
import com.elnovio.pc.api.productmodel.PolicyLinePatternInternal;
import com.elnovio.pc.api.productmodel.ProductInternal;
import com.elnovio.pc.api.productmodel.ProductModelLoader;
import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pc.api.productmodel.QuestionSetInternal;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.AvailableByGrandfathering;
import com.elnovio.pc.domain.productmodel.AvailableByScript;
import com.elnovio.pc.domain.productmodel.ClauseAvailabilityContext;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.domain.productmodel.PMLockedEntityVerification;
import com.elnovio.pc.domain.productmodel.ProductModel;
import com.elnovio.pc.domain.productmodel.ProductModelAvailabilityReloadException;
import com.elnovio.pc.domain.productmodel.ProductModelBundle;
import com.elnovio.pc.domain.productmodel.ProductModelClasses;
import com.elnovio.pc.domain.productmodel.ProductModelImportException;
import com.elnovio.pc.domain.productmodel.ProductModelImportManager;
import com.elnovio.pc.domain.productmodel.ProductModelLookupOwner;
import com.elnovio.pc.domain.productmodel.ProductModelMode;
import com.elnovio.pc.domain.productmodel.ProductModelNodeLoaderImpl;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfo;
import com.elnovio.pc.domain.productmodel.type.skeleton.XMLNodeBundle;
import com.elnovio.pc.domain.systables.FileDefinition;
import com.elnovio.pc.domain.systables.SystemTablesNode;
import com.elnovio.pc.domain.systables.file.impl.SystemTableFileDefinition;
import com.elnovio.pc.system.config.PCConfigResourceKeys;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.PCTypeloaderDependencies;
import com.elnovio.pc.system.lookuptables.LookupTable;
import com.elnovio.pc.system.productmodel.file.ProductModelFileDefinition;
import com.elnovio.pc.system.productmodel.file.PublicIdCacheKeyIterator;
import com.elnovio.pc.system.productmodel.file.impl.LookupTableFileDefinition;
import com.elnovio.pc.util.ThrowingConsumer;
import com.elnovio.pl.domain.upgrader.impl.SystemParameterImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.validation.BundleValidationOptionInternalAccess;
import com.elnovio.pl.system.database.DataImportUtil;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.upgrade.rolling.LocalConfigurationProvider;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.entity.Subtype;
import com.elnovio.pl.system.exception.TransactionException;
import com.elnovio.pl.system.exim.PublicIdCacheKey;
import com.elnovio.pl.system.exim.PublicIdFinderImpl;
import com.elnovio.pl.system.exim.XMLImport;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.logging.PLLoggerCategory;
import com.elnovio.pl.system.transaction.BootstrapTransaction;

import entity.KeyableBean;
import entity.Lookup;
import entity.PMLockedEntity;
import entity.ProductModelDelegate;
import entity.Retireable;
import entity.SystemParameter;

import gw.api.database.BeanCacheControl;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.productmodel.ActivatableProductModelClass;
import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.LookupRoot;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldsVerificationIssue;
import gw.api.productmodel.ProductModelFileVerificationIssue;
import gw.api.productmodel.ProductModelLookupVerifier;
import gw.api.productmodel.ProductModelObjectVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ProductModelVerificationResults;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.api.system.PLConfigParameters;
import gw.api.tools.UpgradeInfoPageHelper;
import gw.api.webservice.exception.SOAPServerException;
import gw.api.webservice.exception.ServerStateException;
import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;
import gw.logging.LogLevel;
import gw.pl.logging.LoggerCategory;
import gw.pl.persistence.core.Bundle;
import gw.pl.util.ArgCheck;
import gw.pl.util.ExceptionUtil;
import gw.pl.util.FileUtil;
import gw.pl.util.GWRunnable;
import gw.plugin.Plugins;
import gw.plugin.policy.PolicyLineVerificationPlugin;
import gw.plugin.productmodel.IReferenceDatePlugin;
import gw.plugin.systable.verifier.Verifier;
import gw.util.concurrent.LockingLazyVar;
import gw.xml.XMLNode;
import gw.xml.parser2.PLXMLNode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.sf.cotta.TPath;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.DirectoryFileFilter;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;

/**
 * One instance is built by init and registered with PCDependencies. Its mutable state is the mode,
 * the verify flag, the upgrade listeners, the change flag, the lazily built skeleton loader and
 * the lazily built cluster transport, all declared at the end of the class.
 */
public class ProductModelImpl implements ProductModel {
  /**
   * Prefix under which FilesChecksum stores the lookup-table checksum. Lookups, availability and
   * system tables each use their own prefix, so a change in one set of files does not force the
   * other sets to reimport.
   */
  public static final String LOOKUPS_CHECKSUM_PREFIX = "pm";
  public static final String AVAILABILITY_CHECKSUM_PREFIX = "avl";
  public static final String SYSTABLES_CHECKSUM_PREFIX = "st";
  /**
   * verifySystemTables rejects a system table definition with this file name through
   * systemTableAllowed.
   */
  public static final String UW_ISSUE_TYPES_FILE_NAME = "uw_issue_types.xml";

  /**
   * Creates the instance in the given mode and registers it as the product model; callers reach it
   * through PCDependencies rather than holding the returned object.
   */
  public static void init(ProductModelMode mode) {
    ProductModelImpl productModel = new ProductModelImpl(mode);

    PCDependencies.setProductModel(productModel);
  }

  protected ProductModelImpl(ProductModelMode mode) {
    _mode = mode;
  }

  public void setMode(ProductModelMode mode) {
    _mode = mode;
  }

  /**
   * When false, the directory-structure check, system table verification, product model
   * verification and pattern locking are skipped, and import errors are logged instead of thrown.
   */
  public void setVerifyOnStart(boolean verifyOnStart) {
    _verifyOnStart = verifyOnStart;
  }

  /**
   * Startup sequence. The skeleton loader is forced first, so patterns exist before any sync
   * compares against them. Sync work happens only when the fingerprints differ; cache clearing and
   * transport set-up happen on every start. Listeners get either an after-upgrade or an up-to-date
   * event once the lock is released.
   */
  @Override
  public void start() throws Exception {
    boolean updatesMade = false;

    // make sure all patterns are loaded
    _skeletonLoader.get();

    try {
      // hold the cluster lock over the entire time that we are reading the product model files
      PCLoggerCategory.PRODUCT_MODEL.info("Attempting to acquire Product Model concurrent update lock...");
      // The lock is taken only when clustering is enabled, so that two nodes starting together do
      // not import the same files at once; on a single node this call does nothing.
      runIfClustered(ProductModelClusterConcurrentUpdateLock::lock);
      PCLoggerCategory.PRODUCT_MODEL.info("Product Model concurrent update lock acquired... checking for configuration changes");

      // A matching fingerprint skips checksumming, verification and locking entirely, which keeps
      // an unchanged startup cheap.
      if (productModelTablesRequireUpdate()) {
        PCLoggerCategory.PRODUCT_MODEL.info("Detected Product Model configuration changes; applying required database changes...");
        notifyUpgradeListenersBefore();

        // updatesMade is true only if system tables or lookup tables were reimported; availability
        // changes alone leave it false.
        updatesMade =  synchronizeProductModelIfNeeded();

        // Caches are cleared after the import so that the activation and verification steps that
        // follow read freshly imported lookup data.
        clearCachesAndInitializeTransport();

        // must come after the import, so that verification sees what is stored in the DB
        activateVerifyAndLockPatternsIfNeeded();

        // The fingerprint is written only after every earlier step has returned. An exception in
        // any step skips it, so the next startup sees the mismatch again and repeats the sync.
        updateProductModelTableFingerprint();

        // indicate to anything else that might care that the Product Model configuration has been changed in this startup.
        _wasProductModelChangedOnThisStartup = true;
      } else {
        PCLoggerCategory.PRODUCT_MODEL.info("No changes to Product Model configuration detected; skipping verification and database updates...");
      }


    } finally {
      PCLoggerCategory.PRODUCT_MODEL.info("Releasing Product Model concurrent update lock...");
      runIfClustered(ProductModelClusterConcurrentUpdateLock::unlock);
      PCLoggerCategory.PRODUCT_MODEL.info("Product Model concurrent update lock released...");

      // Runs inside finally, so caches and transport are also set up when a sync step threw before
      // the change flag was set.
      if (!isProductModelConfigurationChangedThisStartup()) {
        // even if no changes were made to the PM, caches and transports still must be set up
        clearCachesAndInitializeTransport();
      }
    }

    // Listeners hear exactly one of the two events, chosen by whether any table was reimported.
    if (updatesMade) {
      notifyUpgradeListenersAfter();
    } else {
      notifyUpgradeListenersUpToDate();
    }
  }

  private void clearCachesAndInitializeTransport() {
    clearCaches();

    // instantiate transport if necessary
    initializeTransport();
  }

  @Override
  public boolean isProductModelConfigurationChangedThisStartup() {
    return _wasProductModelChangedOnThisStartup;
  }

  /**
   * Does nothing outside server mode. The order is system tables, then availability, then lookup
   * tables, for the reason given in the existing comment.
   */
  private boolean synchronizeProductModelIfNeeded() throws IOException {
    boolean updatesMade = false;

    if (isServerMode()) {
      if (_verifyOnStart) {
        logAndThrowIfErrors(checkProductModelDirectoryStructure());
      }

      if (synchronizeSystemTablesWithFilesNoLocking()) {
        updatesMade = true;
      }

      // availability must be synchronized before the lookup tables, because the lookup tables will trigger a cache
      // clearing, and recalculation of the availability contexts.
      synchronizeAvailabilityDataWithFiles();

      // false means no full reload: the skeleton loader and type system are kept and only changed
      // lookup files are imported.
      if (synchronizeLookupTablesWithFilesNoLock(false)) {
        updatesMade = true;
      }
    }

    return updatesMade;
  }

  /**
   * Reset order: the reference date plugin (only when enabled), the availability lookup table
   * manager caches, the cached lookup table names of the four availability context classes, then
   * every availability script held by the script manager.
   */
  public void clearCaches() {
    // Reset the reference clock - Required after each model sync
    if (PLDependencies.getPluginConfig().isPluginEnabled(IReferenceDatePlugin.class)) {
      ((IReferenceDatePlugin) PLDependencies.getPluginConfig().getPlugin(IReferenceDatePlugin.class)).reset();
    }

    AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().clearCaches();

    ClauseAvailabilityContextImpl.clearLookupTableNameCaches();
    CovTermAvailabilityContextImpl.clearLookupTableNameCaches();
    ModifierAvailabilityContextImpl.clearLookupTableNameCaches();
    RateFactorAvailabilityContextImpl.clearLookupTableNameCaches();

    getScriptManager().clearAll();
  }

  /**
   * Getting the lazy value builds the transport on first use; it stays null when clustering is
   * disabled.
   */
  private void initializeTransport() {
    _transport.get();
  }

  /**
   * Activation, verification and locking share one transaction and one entity bundle, so
   * locked-entity rows are written through the same bundle that the transaction owns.
   */
  private void activateVerifyAndLockPatternsIfNeeded() throws Exception {
    runWithinTransaction(entityBundle -> {

      // When this is false, no pattern is activated and the locked-entity check only verifies
      // existing locks without registering new ones.
      boolean autoActivateAllPatterns = PCDependencies.getProductModelUpgradeUtil().shouldAutoActivateAllPatternsDuringStartup();

      activateNewPatternsIfNeeded(autoActivateAllPatterns);
      verifyProductModelIfNeeded();
      verifyAndUpdateLockedEntitiesIfNeeded(autoActivateAllPatterns, entityBundle);
    });
  }

  /**
   * Activates patterns only when the flag is set; otherwise it is a no-op.
   */
  private void activateNewPatternsIfNeeded(boolean activateAllPatterns)
      throws TransactionException, ServerStateException {

    if (activateAllPatterns) {
      activateAllPatterns();
    }

  }

  private void verifyProductModelIfNeeded() throws ServerStateException {
    if (shouldVerifyProductModel()) {
      verifyLookupTables();
      verifyProductModel();
    } else {
      PCLoggerCategory.PRODUCT_MODEL.info("Product Model: Product Model verification skipped...");
    }
  }

  /**
   * Locking is skipped in dev mode and whenever product model verification is off; both cases log
   * the same dev-mode message.
   */
  private void verifyAndUpdateLockedEntitiesIfNeeded(boolean activateAllPatterns, EntityBundleImpl entityBundle) throws ServerStateException {
    if (shouldVerifyProductModel() && !PLDependencies.getServerMode().isDev()) {
      verifyAndUpdateLockedEntities(activateAllPatterns, entityBundle);
    } else {
      PCLoggerCategory.PRODUCT_MODEL.info("Product Model: pattern locking skipped because server is in dev mode...");
    }
  }

  /**
   * Verification needs both server mode and the verify-on-start flag.
   */
  private boolean shouldVerifyProductModel() {
    return isServerMode() && _verifyOnStart;
  }

  /*package*/ boolean productModelTablesRequireUpdate() {
    // Compares the local fingerprint with the one stored in the system parameter table. A missing
    // row yields "" from getDbConfigurationFingerprint, so a first startup with local fingerprint
    // "abc" compares "abc" with "" and reports that an update is needed.
    String configurationFingerprint = getLocalConfigurationFingerprint();
    String dbFingerprint = getDbConfigurationFingerprint();

    PCLoggerCategory.PRODUCT_MODEL.debug("Product Model: Configuration fingerprint: DB checksum is: '" + dbFingerprint + "' configuration checksum: '" + configurationFingerprint + "'");

    return ! configurationFingerprint.equals(dbFingerprint);
  }

  /*package*/ final String getDbConfigurationFingerprint() {
    // Reads the stored fingerprint system parameter; returns an empty string rather than null when
    // no row exists, which callers treat as "never stored".
    final SystemParameter fingerprintValue = SystemParameterImpl.get(ProductModelImpl.PM_CONFIG_FINGERPRINT_PARAMETER_NAME);

    return fingerprintValue != null ? fingerprintValue.getValue() : "";
  }

  /*package*/ final String getLocalConfigurationFingerprint() {
    return LocalConfigurationProvider.getLocalConfigurationProvider().getConfigurationFingerprint();
  }

  /*package*/ void updateProductModelTableFingerprint() {
    // Writes the local fingerprint. An empty stored value means no row exists, so an INSERT is
    // built; otherwise an UPDATE replaces the existing row.
    final String configurationFingerprint = getLocalConfigurationFingerprint();
    final String dbConfigurationFingerprint = getDbConfigurationFingerprint();

    final String sqlString;

    if (dbConfigurationFingerprint != null && ! dbConfigurationFingerprint.isEmpty()) {
      sqlString = SystemParameterImpl.getSQLForUpdatingSystemParameter(PM_CONFIG_FINGERPRINT_PARAMETER_NAME, configurationFingerprint );
    } else {
      sqlString = SystemParameterImpl.getSQLForInsertIntoSystemParameter(PM_CONFIG_FINGERPRINT_PARAMETER_NAME, configurationFingerprint );
    }

    // Failures are logged and not rethrown. A failed write leaves the old fingerprint, so the next
    // startup simply repeats the sync.
    try {
      // the fingerprint is written with raw SQL rather than through a system parameter bean
      ServerDependencies.getTransactionManager().execute(new BootstrapTransaction(new GWRunnable() {
        @Override
        public void run() throws Exception {
          final int updateCount = DatabaseDependencies.getDatabaseAccessor().update(sqlString);
          // Zero affected rows is only logged; for example an UPDATE whose row was deleted in the
          // meantime writes nothing and startup continues.
          if (updateCount < 1) {
            PCLoggerCategory.PRODUCT_MODEL.error("Product Model: Attempted to update Product Model configuration fingerprint, but no rows were updated...");
          }
        }
      }));
    } catch (Exception e) {
      PCLoggerCategory.PRODUCT_MODEL.error("Product Model: Error when attempting to update Product Model configuration fingerprint:", e);
    }
  }

  /**
   * Gathers every instance of every product model class implementing ActivatableProductModelClass;
   * collecting into a set removes an object reached through more than one class before activation.
   */
  private void activateAllPatterns() throws TransactionException {
    Set<Class<ActivatableProductModelClass>> activatableClasses = getProductModelClassesThatImplement(ActivatableProductModelClass.class);
    Set<ActivatableProductModelClass> patternsToActivate = activatableClasses.stream()
        .flatMap(clazz -> getAllInstances(clazz).stream())
        .collect(Collectors.toSet());

    PCDependencies.getProductModelUpgradeUtil().activate(patternsToActivate);
  }

  /**
   * Checks the on-disk layout only and does not read file contents. Every problem found is a
   * WARNING, so logAndThrowIfErrors in the caller logs them without stopping startup.
   */
  final static List<ProductModelVerificationIssue> checkProductModelDirectoryStructure() throws ServerStateException {
    List<ProductModelVerificationIssue> issues = new ArrayList<ProductModelVerificationIssue>();
    File rootDir = ProductModelImpl.getProductModelDir();

    PCLoggerCategory.PRODUCT_MODEL.info("Checking structure of product model directory: " + rootDir.getAbsolutePath());

    // make sure the root product model directories are there; any unexpected or missing directories are an issue
    String[] topLevelDirectories = new String[] {
        "questionsets",
        "auditschedules",
        "policylinepatterns",
        "products"
    };
    // Each of the four required top-level directories that is missing adds one issue.
    for(String directory : topLevelDirectories) {
      verifyFileOrDirectoryExistsWithinDirectory(directory, true, rootDir, issues);
    }

    // Verify there are no unexpected files in the root product model directory
    verifyNoUnexpectedFilesInDirectory(rootDir, issues, new FilenameFilter() {
      // Anything in the root that is not one of the four expected names and not hidden is reported
      // as unexpected.
      final List expectedFilenames = CollectionUtil.asList(topLevelDirectories);

      @Override
      public boolean accept(File dir, String name) {
        File theFile = new File(dir, name);

        // exclude any hidden files
        return !expectedFilenames.contains(name) && !theFile.isHidden();
      }
    });

    // ensure the subdirectories have a reasonable structure
    File policyLinePatternDir = new File(rootDir, "policylinepatterns");
    // Policy line pattern directories also need a coveragepatterns subdirectory; product
    // directories do not.
    verifyPolicyLineOrProductSubDirectoryStructure(policyLinePatternDir, issues, true);

    File productPatternDir = new File(rootDir, "products");
    verifyPolicyLineOrProductSubDirectoryStructure(productPatternDir, issues, false);

    if (issues.isEmpty()) {
      PCLoggerCategory.PRODUCT_MODEL.info("Product model directory structure checked successfully: " + rootDir.getAbsolutePath());
    }

    return issues;
  }

  /*
    Verifies that there are no extraneous files in either a policy line or product  directory, and then ensures that each
    subdirectory has the desired structure.
   */
  private static void verifyPolicyLineOrProductSubDirectoryStructure(File rootDir, List<ProductModelVerificationIssue> issues, boolean checkCoveragePatternDirectory) {

    // Verify there are no unexpected files in the root product model directory; only directories and subdirectories for
    // various types of policy lines and products
    verifyNoUnexpectedFilesInDirectory(rootDir, issues, new FileOnlyFilter());

    // now, verify that each subdirectory has the appropriate structure
    File[] policyLineOrPatternSubDirectories = getDirectoriesFromDirectory(rootDir);
    // Each subdirectory is checked recursively for emptiness, and policy line subdirectories are
    // also checked for coverage patterns.
    for (File subDir : policyLineOrPatternSubDirectories) {
      verifyLOBOrProductSubDirectoryStructure(subDir, issues);

      if (checkCoveragePatternDirectory) {
        // if this is a Policy Line, ensure that there is a coveragepatterns directory
        File coveragePatternDirectory = new File(subDir, "coveragepatterns");
        // A missing coveragepatterns directory is a warning per policy line directory.
        if (!coveragePatternDirectory.exists()) {
          issues.add(new ProductModelFileVerificationIssue(
              ProductModelVerificationIssue.IssueLevel.WARNING,
              new DisplayKey("Java.ProductModel.StructuralVerification.DetectedMissing.CoveragePatterns").localize(),
              CollectionUtil.asList(subDir)));
        }
      }
    }
  }

  /**
   * listFiles returns null when the path is not a readable directory; an empty array lets callers
   * loop without a null check.
   */
  private static File[] getDirectoriesFromDirectory(File directory) {
    File[] files = directory.listFiles(new DirectoryFilter());
    if (files == null) {
      return new File[0];
    }
    return files;
  }

  /**
   * Recursive walk: each directory holding no .xml file and no subdirectory adds a warning, except
   * one named "images" in any letter case.
   */
  private static void verifyLOBOrProductSubDirectoryStructure(File subDir, List<ProductModelVerificationIssue> issues) {
    // verify that there is at least one file or directory; empty directories indicate a configuration or structure issue
    // ... unless this is an images directory
    File[] productModelFiles = subDir.listFiles(new ProductModelOrDirectoryOnlyFilter());
    if (productModelFiles.length == 0 && !subDir.getName().equalsIgnoreCase("images")) {
      issues.add(new ProductModelFileVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.WARNING,
          new DisplayKey("Java.ProductModel.StructuralVerification.EmptyProductModelDirectory").localize(),
          CollectionUtil.asList(subDir)));
    }

    // Recurses into every subdirectory, so an empty directory is reported at whatever depth it
    // sits.
    File[] subDirectories = subDir.listFiles(new DirectoryFilter());
    for(File subDirectory : subDirectories) {
      verifyLOBOrProductSubDirectoryStructure(subDirectory, issues);
    }
  }

  /**
   * The filter selects the unwanted entries, and each match becomes one warning. A null listing,
   * meaning a missing or unreadable directory, adds nothing here because its absence is reported
   * separately.
   */
  private static void verifyNoUnexpectedFilesInDirectory(File dirToCheck, List<ProductModelVerificationIssue> issues, FilenameFilter unexpectedFilter) {
    // Verify there are no unexpected files in the given directory
    File[] files = dirToCheck.listFiles(unexpectedFilter);
    if (files == null) {
      return;
    }
    for (File file: files) {
      issues.add(new ProductModelFileVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.WARNING,
          new DisplayKey("Java.ProductModel.StructuralVerification.DetectedUnexpected").localize(),
          CollectionUtil.asList(file)));
    }
  }

  /*package*/ final static void verifyFileOrDirectoryExistsWithinDirectory(final String filename, boolean isDirectory, File parentDirectory, List<ProductModelVerificationIssue> issues) {
    // Only existence is tested; isDirectory is not consulted, so a plain file with the expected
    // name also passes.
    File targetFile = new File(parentDirectory, filename);

    if (!targetFile.exists())  {
      issues.add(new ProductModelFileVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.WARNING,
          new DisplayKey("Java.ProductModel.StructuralVerification.DetectedMissing").localize(),
          CollectionUtil.asList(targetFile)));
    }
  }

  /**
   * Sends only when the lazy transport exists, which means clustering is enabled. On a single node
   * messages are dropped.
   */
  public void sendMessageIfNecessary(ProductModelMessage message) {
    if (_transport.get() != null) {
      _transport.get().send(message);
    }
  }

  public ProductModelScriptManager getScriptManager() {
    return _scriptManager;
  }

  /**
   * Public entry point: syncs lookup tables from the active directory, which is the external one
   * when configured and populated, otherwise the configuration directory.
   */
  public void synchronizeLookupTablesWithFiles(boolean fullyReload) throws IOException {
    synchronizeLookupTablesWithFiles(getProductModelDir(), fullyReload);
  }

  private boolean synchronizeLookupTablesWithFilesNoLock(boolean fullyReload) throws IOException {
    return synchronizeLookupTablesWithFilesNoLock(getProductModelDir(), fullyReload);
  }

  /**
   * Public variant that takes the cluster lock and notifies listeners through
   * synchronizeLookupTablesWithFilesInternal. A full reload drops the loaded skeleton before
   * importing and refreshes the type system afterwards, so pattern types match the reloaded data.
   */
  public void synchronizeLookupTablesWithFiles(File productModelDir, boolean fullyReload) throws IOException {
    // Reset the reference clock, lookup caches, DTG, etc
    clearCaches();

    // Refreshing the node loader and clearing the lazy skeleton makes the next get() reload every
    // pattern from files.
    if (fullyReload) {
      resetProductModelData();
    }

    synchronizeLookupTablesWithFilesInternal(productModelDir);

    // rebuild the type system after a full reload
    if (fullyReload) {
      TypeSystem.refresh(true);
    }
  }

  /**
   * Lock-free variant used by startup, which already holds the cluster lock. It reports whether
   * any lookup file was imported and does not notify listeners.
   */
  private boolean synchronizeLookupTablesWithFilesNoLock(File productModelDir, boolean fullyReload) throws IOException {
    // Reset the reference clock, lookup caches, DTG, etc
    clearCaches();

    if (fullyReload) {
      resetProductModelData();
    }

    boolean updatesMade = innerSynchronizeLookupTablesWithFilesInternal(productModelDir);

    // rebuild the type system after a full reload
    if (fullyReload) {
      TypeSystem.refresh(true);
    }

    return updatesMade;
  }

  /**
   * Returns the name of the directory's parent, for example "config" for
   * ".../config/productmodel". FilesChecksum uses this name to turn absolute paths into relative
   * file names.
   */
  public static String getProductModelDirPrefix(File productModelDir) {
    String path = productModelDir.getAbsolutePath();
    return TPath.parse(path).parent().lastElementName();
  }

  /**
   * Same rule as getProductModelDirPrefix, applied to the configured system tables directory.
   */
  public static String getSystemTableDirPrefix() {
    String path = PCConfigResourceKeys.SYSTABLES_DIR.getPath();
    return TPath.parse(path).parent().lastElementName();
  }

  /**
   * Without an external directory there is nothing to apply, so the checksum of the configuration
   * directory is stored as the new baseline. With one, its files are compared against the
   * configuration directory's files, not against the stored checksum; only when they differ is the
   * external model verified and applied.
   */
  public void synchronizeAvailabilityDataWithFiles() throws IOException {
    File productModelExternalDir = getProductModelExternalDir();
    File productModelConfigDir = ProductModelNodeLoaderImpl.getProductModelConfigDir();
    if (productModelExternalDir == null) {
      FilesChecksum checksum = calculateAvailabilityChecksum(productModelConfigDir);
      storeUpdatedChecksum(checksum);
    } else {
      FilesChecksum newChecksum = calculateAvailabilityChecksum(productModelExternalDir);
      FilesChecksum existingChecksum = calculateAvailabilityChecksum(productModelConfigDir);
      if (!newChecksum.equals(existingChecksum)) {
        // Verification runs before anything is applied, so an invalid external model throws before
        // any pattern is changed.
        verifyExternalProductModel(productModelExternalDir);
        synchronizeAvailabilityDataWithFiles(productModelExternalDir, existingChecksum, newChecksum);
      } else {
        storeUpdatedChecksum(newChecksum);
      }
    }
  }

  /**
   * Synchronizes the product model with changes from the given directory and updates the
   * availability data checksum.
   *
   * @param newChecksum      the new checksum to store
   */
  protected File[] synchronizeAvailabilityDataWithFiles(File productModelDir, FilesChecksum existingChecksum, FilesChecksum newChecksum) {

    // Collects the files whose group actually changed availability; reloadAvailability sends these
    // to other nodes.
    List<File> syncedFiles = new ArrayList<File>();

    // Identical checksums skip all work and return an empty array without storing anything.
    if (!newChecksum.equals(existingChecksum)) {
      PCLoggerCategory.PRODUCT_MODEL.debug("ProductModel availability data checksum mismatch, existing: " + existingChecksum + " new: " + newChecksum + " diffs: " + newChecksum.getDiffs(existingChecksum));

      // Pattern files only: getProductModelFiles leaves out -lookups.xml files, which the
      // lookup-table sync handles.
      List<File> filesInDir = getPotentialAvailabilityFiles(productModelDir);

      PCLoggerCategory.PRODUCT_MODEL.info("ProductModel availability data requires update");

      // Filter all files by the base pattern file name (for grouping).  Only attempt to sync files that have changed.
      List<String> baseFileNameDifferences = Lists.transform(newChecksum.getDifferences(existingChecksum), new com.google.common.base.Function<String, String>() {
        @Override
        public String apply(String fullPath) {
          // Reduces a changed path to its group key, for example "products/Auto/Auto-x.xml"
          // becomes "Auto-x.xml" and then "Auto". Lists.transform is a lazy view, so this runs
          // again on each contains check below.
          String fileName = fullPath.substring(fullPath.lastIndexOf("/") + 1, fullPath.length());
          return getBaseProductModelFileName(fileName);
        }
      });

      // Groups are processed whole, because a pattern may refer to another pattern in a sibling
      // file of the same group.
      Map<String, List<File>> filesByName = groupFilesByBaseName(filesInDir);

      // Now process each file group, determine if it needs to be synced, and sync it if so
      // Only process the file group if one of the files within it has changed against the saved checksum
      for(Map.Entry<String, List<File>> entry : filesByName.entrySet()) {
        String baseFileName = entry.getKey();
        List<File> files = entry.getValue();

        // Groups with no changed file are skipped, so unchanged patterns are not reloaded.
        if (baseFileNameDifferences.contains(baseFileName)) {

          // the files count as synced if their availability data changed
          boolean syncNecessary = synchronizeAvailabilityDataWithFileGroup(files);
          if (syncNecessary) {
            syncedFiles.addAll(files);
          }
        }
      }


      PCLoggerCategory.PRODUCT_MODEL.info("Product Model availability data synchronized.");

      // The new checksum is stored even if no group reported a change, so the same differences are
      // not examined again.
      storeUpdatedChecksum(newChecksum);
    } else {
      PCLoggerCategory.PRODUCT_MODEL.info("ProductModel availability is up to date");
    }

    return syncedFiles.toArray(new File[syncedFiles.size()]);
  }

  /**
   * Builds a map from base name to the files sharing it; a file's group is given by
   * getBaseProductModelFileName, and files keep their input order within a group.
   */
  protected Map<String, List<File>> groupFilesByBaseName(List<File> filesInDir) {
    Map<String, List<File>> filesByBaseName = new HashMap<String, List<File>>();

    // Group files by base pattern name (same base file name means same group)
    for(File file : filesInDir) {
      String baseFileName = getBaseProductModelFileName(file.getName());

      if (filesByBaseName.containsKey(baseFileName)) {
        filesByBaseName.get(baseFileName).add(file);
      } else {
        List<File> files = new ArrayList<File>();
        files.add(file);
        filesByBaseName.put(baseFileName, files);
      }
    }

    return filesByBaseName;
  }

  /**
   * Strips the extension and, when a hyphen appears after the first character, everything from the
   * last hyphen. "Auto-lookups.xml" and "Auto.xml" both give "Auto", and "A-B-C.xml" gives "A-B".
   * A name starting with "-" is kept whole. Callers pass names ending in .xml, which satisfies
   * substring's need for a dot.
   */
  private String getBaseProductModelFileName(String fileName) {
    String fileNameWithoutExt = fileName.substring(0, fileName.lastIndexOf("."));

    if (fileNameWithoutExt.indexOf("-") > 0) {
      return fileNameWithoutExt.substring(0, fileNameWithoutExt.lastIndexOf("-"));
    }

    return fileNameWithoutExt;
  }

  /**
   * Loads the group into a throwaway ProductModelLoader so that the live skeleton is changed only
   * through the two sync methods below. Objects that exist only in the files and not in the
   * skeleton are ignored here.
   */
  protected boolean synchronizeAvailabilityDataWithFileGroup(List<File> files) {
    boolean syncNecessary = false;

    // Create a temporary ProductModelLoader and use it to grandfather data from
    ProductModelLoader tempLoader = new ProductModelLoader();

    // process/load all of the files in the group into the product model
    // this allows patterns to reference other patterns within a file that may not have been loaded previously
    List<ProductModelObjectBase> productModelObjects = new ArrayList<ProductModelObjectBase>();
    // All files are loaded before any comparison, so references between files of one group
    // resolve.
    for(File file : files) {
      PCLoggerCategory.PRODUCT_MODEL.info("Loading " + file.getAbsolutePath());
      productModelObjects.addAll(tempLoader.loadSingleProductModelFile(file));
    }

    // detect availability updates on the product model objects of the group
    for(ProductModelObjectBase pmObjects : productModelObjects) {
      // getAllObjects presumably flattens each loaded object with its sub-elements, which is how
      // grandfather states nested in a pattern are reached.
      for (ProductModelClass productModelObject : pmObjects.getAllObjects()) {
        // Only objects already present in the live skeleton are synchronized; additions of new
        // patterns are rejected earlier by verifyExternalProductModel.
        if ((_skeletonLoader.get()).getPattern(productModelObject.getPublicID(), productModelObject.getClass()) != null) {
          if (productModelObject instanceof AvailableByGrandfathering) {
            // The sync call sits on the left of ||, so it still runs after an earlier object has
            // already set syncNecessary.
            syncNecessary = synchronizeGrandfatheringData((ProductModelObjectBase) productModelObject, tempLoader) || syncNecessary;
          }
          if (productModelObject instanceof AvailableByScript) {
            syncNecessary = synchronizeAvailabilityScript((ProductModelObjectBase) productModelObject) || syncNecessary;
          }
        }
      }
    }

    return syncNecessary;
  }

  /*package*/ protected boolean synchronizeAvailabilityScript(ProductModelObjectBase productModelObject) {
    // Copies the new availability script onto the live pattern and tells the script manager, so
    // that a cached compiled script for that field is replaced.
    boolean syncNecessary = false;

    // Update the availability script if changed from what is currently loaded
    ProductModelObjectBase existingProductModelObject = (_skeletonLoader.get()).getPattern(productModelObject.getPublicID(), productModelObject.getClass());
    AvailableByScript existingScriptObject = (AvailableByScript) existingProductModelObject;
    AvailableByScript newScriptObject = (AvailableByScript) productModelObject;

    String existingScript = existingScriptObject.getAvailabilityScript();
    String newScript = newScriptObject.getAvailabilityScript();
    // Change rule: null to text, text to different text, and text to null each count as a change;
    // null to null and equal text do not.
    if ((existingScript == null && newScript != null) || (existingScript != null && !existingScript.equals(newScript))) {
      syncNecessary = true;
      existingScriptObject.setAvailabilityScript(newScriptObject.getAvailabilityScript());

      // Notify the script manager that the availability script was changed
      getScriptManager().scriptChanged(existingProductModelObject, existingScriptObject.getAvailabilityScriptField());
    }

    return syncNecessary;
  }

  /*package*/ protected boolean synchronizeGrandfatheringData(ProductModelObjectBase productModelObject, ProductModelLoader loader) {
    // Compares grandfather states by equals between the live pattern and the states that the
    // temporary loader attached to the same pattern. States missing from the file are removed from
    // the skeleton, new ones are added, and matching ones have their state, company code and end
    // date overwritten.
    boolean syncNecessary = false;

    // handle the case where availability (grandfathering) was changed
    ProductModelObjectBase existingProductModelObject = (_skeletonLoader.get()).getPattern(productModelObject.getPublicID(), productModelObject.getClass());
    AvailableByGrandfathering existingGfObject = (AvailableByGrandfathering) existingProductModelObject;
    // Copied, so that removals from the skeleton while looping do not change the list being
    // iterated.
    List<GrandfatherStateInternal> existingGfStates = new ArrayList<GrandfatherStateInternal>(existingGfObject.getGrandfatherStates());

    // compare existing gf states to new ones, to see which ones have changed
    List<GrandfatherStateInternal> newGfStates = new ArrayList<GrandfatherStateInternal>();

    // The loader returns grandfather states of every pattern in the group, so they are filtered by
    // parent below.
    Collection<? extends GrandfatherStateInternal> allGfStates = loader.getAllInstances(GrandfatherStateInternal.class);

    // find all gf states that belong to this product model object
    for (GrandfatherStateInternal gfState : allGfStates) {
      if (productModelObject.equals(gfState.getParent())) {
        newGfStates.add(gfState);
      }
    }

    // check which ones are missing from the new file
    for (GrandfatherStateInternal gfState : existingGfStates) {
      if (!newGfStates.contains(gfState)) {
        syncNecessary = true;

        // remove it
        (_skeletonLoader.get()).removeProductModelElements(gfState.getAllObjects());
      }
    }

    // check which ones are new or already existing
    for (GrandfatherStateInternal gfState : newGfStates) {
      // Every retained state sets syncNecessary even when its values are identical, so any pattern
      // that keeps at least one grandfather state reports a change.
      if (existingGfStates.contains(gfState)) {
        syncNecessary = true;

        // perform an update
        GrandfatherStateInternal existingGfState = existingGfStates.get(existingGfStates.indexOf(gfState));

        // Fields are copied onto the existing object so references held elsewhere to that state
        // stay valid.
        existingGfState.setState(gfState.getState());
        existingGfState.setUWCompanyCode(gfState.getUWCompanyCode());
        existingGfState.setEndEffectiveDate(gfState.getEndEffectiveDate());
      } else {
        syncNecessary = true;

        // add it
        (_skeletonLoader.get()).addProductModelElements(gfState.getAllObjects());
      }
    }

    return syncNecessary;
  }

  /**
   * A null ClusteringEnabled value counts as disabled.
   */
  private void runIfClustered(Runnable codeBlock) {
    Boolean clusteringEnabled = PLConfigParameters.ClusteringEnabled.getValue();
    if (clusteringEnabled != null && clusteringEnabled) {
      codeBlock.run();
    }
  }

  /**
   * Locks, announces the upgrade, imports, and unlocks in finally. The after or up-to-date
   * notification comes only after the lock is released, and is skipped when the import throws.
   */
  protected void synchronizeLookupTablesWithFilesInternal(File productModelDir) throws IOException {
    boolean notifyAfterSync = false;
    runIfClustered(ProductModelClusterConcurrentUpdateLock::lock);
    try {
      notifyUpgradeListenersBefore();
      notifyAfterSync = innerSynchronizeLookupTablesWithFilesInternal(productModelDir);
    } finally {
      runIfClustered(ProductModelClusterConcurrentUpdateLock::unlock);
    }

    if (notifyAfterSync) {
      notifyUpgradeListenersAfter();
    } else {
      notifyUpgradeListenersUpToDate();
    }
  }

  /**
   * Compares the lookup checksum of the given directory with the stored one. On a difference it
   * imports only the differing files, stores the new checksum and returns true. Identical
   * checksums return false with no database work.
   */
  protected boolean innerSynchronizeLookupTablesWithFilesInternal(File productModelDir) throws IOException {
    FilesChecksum newCheckSum = calculateNewProductModelChecksum(productModelDir);

    Map<IEntityType, Integer> origTableSizes = null;
    FilesChecksum existingChecksum = FilesChecksum.retrieve(LOOKUPS_CHECKSUM_PREFIX);

    if (!newCheckSum.equals(existingChecksum)) {
      try {
        // Table statistics are dropped before a bulk import and restored in finally with the
        // original sizes. If the drop itself throws, origTableSizes stays null when passed to the
        // restore call.
        origTableSizes = DataImportUtil.dropTableStatsIfNecessary();
        PCLoggerCategory.PRODUCT_MODEL.debug("Product Model: Availability lookup tables checksum mismatch, existing: " + existingChecksum + " new: " + newCheckSum + " diffs: " + newCheckSum.getDiffs(existingChecksum));

        PCLoggerCategory.PRODUCT_MODEL.info("Product Model: Availability lookup tables require update");

        syncLookupTablesFromFiles(productModelDir, existingChecksum, newCheckSum);

        PCLoggerCategory.PRODUCT_MODEL.info("Product Model: Availability lookup tables synchronized.");

        // Storing happens only after syncLookupTablesFromFiles returns. An import exception leaves
        // the old checksum, so the next sync tries again.
        storeUpdatedChecksum(newCheckSum);         // Update and store the new lookups checksum, so that the sync doesn't run again unless there is a change

        return true;
      } finally {
        DataImportUtil.updateTableStatsIfNecessary(origTableSizes);
      }
    } else {
      PCLoggerCategory.PRODUCT_MODEL.info("ProductModel lookup tables are up to date");
    }

    return false;
  }

  /**
   * Public variant: clears caches, optionally verifies the system table definitions, then syncs
   * under the cluster lock with listener notification. An IOException is wrapped in a
   * RuntimeException.
   */
  public void synchronizeSystemTablesWithFiles() throws SOAPServerException {
    // Reset the reference clock, lookup caches, DTG, etc
    clearCaches();
    try {
      if ((isServerMode()) && _verifyOnStart) {
        verifySystemTables();
      } else {
        LoggerCategory.CONFIG.info("Skipping system table verification");
      }

      synchronizeSystemTablesWithFilesInternal();
    } catch (IOException e) {
      throw new RuntimeException("Unexpected error during ProductModelImpl.synchronizeSystemTablesWithFiles", e);
    }
  }

  /**
   * Startup variant without locking or notification, because start already holds the cluster lock.
   * It returns whether any system table file was imported.
   */
  private boolean synchronizeSystemTablesWithFilesNoLocking() throws SOAPServerException {
    // Reset the reference clock, lookup caches, DTG, etc
    clearCaches();

    try {
      if ((isServerMode()) && _verifyOnStart) {
        verifySystemTables();
      } else {
        LoggerCategory.CONFIG.info("Skipping system table verification");
      }

      return innerSynchronizeSystemTablesWithFilesInternal();
    } catch (IOException e) {
      throw new RuntimeException("Unexpected error during ProductModelImpl.synchronizeSystemTablesWithFiles", e);
    }
  }

  /**
   * Unlike the lookup-table variant, notification happens inside finally, so it also runs when the
   * import throws; in that case notifyAfterSync is still false and listeners hear "up to date".
   */
  private void synchronizeSystemTablesWithFilesInternal() throws IOException {
    runIfClustered(ProductModelClusterConcurrentUpdateLock::lock);
    boolean notifyAfterSync = false;
    try {
      notifyUpgradeListenersBefore();
      notifyAfterSync = innerSynchronizeSystemTablesWithFilesInternal();
    } finally {
      runIfClustered(ProductModelClusterConcurrentUpdateLock::unlock);
      if (notifyAfterSync) {
        notifyUpgradeListenersAfter();
      } else {
        notifyUpgradeListenersUpToDate();
      }
    }
  }

  /**
   * Same checksum-compare, import, store pattern as the lookup-table sync, using the "st" prefix
   * and the system table file list.
   */
  private boolean innerSynchronizeSystemTablesWithFilesInternal() throws IOException {
    FilesChecksum newCheckSum = calculateNewSystemTableChecksum();
    FilesChecksum existingChecksum = FilesChecksum.retrieve(SYSTABLES_CHECKSUM_PREFIX);

    if (!newCheckSum.equals(existingChecksum)) {
      Map<IEntityType, Integer> origTableSizes = null;
      try {
        origTableSizes = DataImportUtil.dropTableStatsIfNecessary();

        PCLoggerCategory.PRODUCT_MODEL.info("System Tables require update");

        syncSystemTablesFromFiles(existingChecksum, newCheckSum);

        PCLoggerCategory.PRODUCT_MODEL.info("System Tables synchronized.");

        storeUpdatedChecksum(newCheckSum);         // Update and store the new system table checksum, so that the sync doesn't run again unless there is a change

        return true;
      } finally {
        DataImportUtil.updateTableStatsIfNecessary(origTableSizes);
      }
    } else {
      PCLoggerCategory.PRODUCT_MODEL.info("System Tables are up to date");
    }

    return false;
  }

  /**
   * IOExceptions while checksumming are turned into SOAPServerException with the message only,
   * dropping the original stack.
   */
  private FilesChecksum calculateNewProductModelChecksum(File productModelDir) throws SOAPServerException {
    List<File> prodModFiles = getAllLookupTableFilesToImportIntoDB(productModelDir);
    PCLoggerCategory.PRODUCT_MODEL.info("Calculating Product Model availability lookup table checksums...");
    FilesChecksum newCheckSum;
    try {
      // The checksum covers only -lookups.xml files in the directories the node loader lists;
      // pattern files are covered by the availability checksum instead.
      newCheckSum = FilesChecksum.calculate(LOOKUPS_CHECKSUM_PREFIX, getProductModelDirPrefix(productModelDir), prodModFiles);
    } catch (IOException e) {
      throw new SOAPServerException(e.getLocalizedMessage());
    }
    PCLoggerCategory.PRODUCT_MODEL.info("Product Model lookup table Checksumming complete");
    return newCheckSum;
  }

  /**
   * The file list includes the system table definition file itself, so editing only the definition
   * still changes the checksum.
   */
  private FilesChecksum calculateNewSystemTableChecksum() throws SOAPServerException {
    List<File> systableFiles = getAllSystemTableFilesToImportIntoDB();

    PCLoggerCategory.PRODUCT_MODEL.info("Calculating System Table checksums...");
    FilesChecksum newCheckSum;
    try {
      newCheckSum = FilesChecksum.calculate(SYSTABLES_CHECKSUM_PREFIX, getSystemTableDirPrefix(), systableFiles);
    } catch (IOException e) {
      throw new SOAPServerException(e.getLocalizedMessage());
    }
    PCLoggerCategory.PRODUCT_MODEL.info("Checksumming complete.");
    return newCheckSum;
  }

  /**
   * reloadSystemTable stores this checksum. Leaving one file out makes it differ from the stored
   * checksum on the next sync, so exactly that file is reimported.
   */
  private FilesChecksum calculateNewSystemTableChecksumExcluding(File excludedFile) throws IOException {
    List<File> systableFiles = getAllSystemTableFilesToImportIntoDB();
    systableFiles.remove(excludedFile);

    PCLoggerCategory.PRODUCT_MODEL.info("Calculating system table checksums...");
    FilesChecksum newCheckSum = FilesChecksum.calculate(SYSTABLES_CHECKSUM_PREFIX, getSystemTableDirPrefix(), systableFiles);
    PCLoggerCategory.PRODUCT_MODEL.info("Checksumming complete.");
    return newCheckSum;
  }

  private FilesChecksum calculateAvailabilityChecksum(File productModelDir) throws SOAPServerException {
    List<File> files = getPotentialAvailabilityFiles(productModelDir);
    PCLoggerCategory.PRODUCT_MODEL.info("Calculating availability checksums...");
    // Inlines getProductModelDirPrefix so that the external and configuration directories produce
    // comparable relative names.
    String prefix = TPath.parse(productModelDir.getAbsolutePath()).parent().lastElementName();
    FilesChecksum newCheckSum = null;
    try {
      newCheckSum = FilesChecksum.calculate(AVAILABILITY_CHECKSUM_PREFIX, prefix, files);
    } catch (IOException e) {
      throw new SOAPServerException(e.getLocalizedMessage());
    }
    PCLoggerCategory.PRODUCT_MODEL.info("Checksumming complete.");
    return newCheckSum;
  }

  /**
   * Gathers pattern XML files from the top level of each product model directory; subdirectories
   * are not searched.
   */
  private List<File> getPotentialAvailabilityFiles(File productModelDir) {
    List<File> files = new ArrayList<File>();

    String[] productModelDirectories = PCTypeloaderDependencies.getProductModelNodeLoader().getProductModelDirectories(productModelDir);
    for(String productModelDirectory : productModelDirectories) {
      files.addAll(getProductModelFiles(new File(productModelDir, productModelDirectory)));
    }

    return files;
  }

  /**
   * Builds a new context on each call with the coverable's lookup type; nothing is cached here.
   */
  @Override
  public ClauseAvailabilityContext getClauseAvailabilityContext(LookupRoot coverable, PolicyLinePattern policyLinePattern, Date referenceDate) {
    return new ClauseAvailabilityContextImpl(coverable, coverable.lookupType(), referenceDate, policyLinePattern);
  }

  @Override
  public CovTermAvailabilityContext getCovTermAvailabilityContext(LookupRoot coverable, PolicyLinePattern policyLinePattern, Date referenceDate) {
    return new CovTermAvailabilityContextImpl(coverable, coverable.lookupType(), referenceDate, policyLinePattern);
  }

  /**
   * Keeps .xml files that are not -lookups.xml. Directories survive only if their names end in
   * .xml. A missing directory yields an empty list.
   */
  private List<File> getProductModelFiles(File dir) {
    File[] files = dir.listFiles();

    if (files == null) {
      return new ArrayList<File>();
    }

    List<File> list = new ArrayList<File>();
    list.addAll(Arrays.asList(files));

    for (Iterator itr = list.iterator(); itr.hasNext();) {
      File file = (File) itr.next();
      if (!file.getName().endsWith(".xml") || file.getName().endsWith("-lookups.xml")) {
        itr.remove();
      }
    }
    return list;
  }

  /**
   * Imports changed -lookups.xml files directory by directory, then deletes database entities
   * whose source file is gone. Import errors throw only when verify-on-start is set; otherwise
   * they are logged and the stale-entity cleanup still runs.
   */
  private void syncLookupTablesFromFiles(File productModelDir, FilesChecksum existingChecksum, FilesChecksum newCheckSum) throws IOException {
    // On a first import the tables are empty, so stale-key collection and deletion are skipped.
    boolean firstImport = isFirstImport();
    // One finder, and so one public-ID cache, is shared across every file in this sync, so beans
    // looked up in an earlier file are not queried again.
    ProductModelPublicIdFinder publicIdFinder = new ProductModelPublicIdFinder(false);

    // Maps each source file name to the keys of entities it produced. syncDirectory removes each
    // file still present, so after the loop only vanished files remain.
    Map<String, Set<PublicIdCacheKey>> sourceKeySetMap = hashEntitiesBySourceFile(productModelDir, firstImport);
    List<ProductModelImportResults> importResultsList = new ArrayList<ProductModelImportResults>();

    String dirPrefix = getProductModelDirPrefix(productModelDir);
    for (String subDir : PCTypeloaderDependencies.getProductModelNodeLoader().getProductModelDirectories(productModelDir)) {
      syncDirectory(importResultsList, existingChecksum, newCheckSum, firstImport, publicIdFinder, subDir, dirPrefix, getLookupXMLFilesInDir(productModelDir, subDir), false, sourceKeySetMap);
    }

    // Errors from every file are collected before deciding, so one bad file does not hide errors
    // in the others.
    List<String> errors = getImportErrors(importResultsList);

    if (!errors.isEmpty()) {
      PCLoggerCategory.PRODUCT_MODEL.error(errors.size() + " errors detected during product model import: ");

      for (String error : errors) {
        PCLoggerCategory.PRODUCT_MODEL.error(error);
      }

      if (_verifyOnStart) {
        throw new ProductModelImportException(new DisplayKey("Java.Import.ProductModel.Exception").localize(), errors);
      } else {
        PCLoggerCategory.PRODUCT_MODEL.info("Errors detected during product model import, ignoring for test.");
      }
    }

    // Now we know the keys in the product model that have been imported; entities of source files that no longer
    // exist are removed unless they were imported again.
    if (!firstImport) {
      // Keys imported by error-free files; an entity that moved from a deleted file into a
      // surviving one appears here and is kept.
      Set<PublicIdCacheKey> importKeys = getImportKeys(importResultsList);

      for (Map.Entry<String, Set<PublicIdCacheKey>> sourceKeySetEntry : sourceKeySetMap.entrySet()) {
        PCLoggerCategory.PRODUCT_MODEL.info("Removing entities for missing file: " + sourceKeySetEntry.getKey());
        // Deletes in chunks of 1024; only keys not re-imported elsewhere are removed.
        removeExtraneousEntities(sourceKeySetEntry.getValue(), importKeys, 1024);
      }
    }
  }

  private void syncSystemTablesFromFiles(FilesChecksum existingChecksum, FilesChecksum newCheckSum) throws IOException {
    List<ProductModelImportResults> importResultsList = new ArrayList<ProductModelImportResults>();
    // System tables come from one ordered list of files with the "systables" definition. An empty
    // source map is passed because system table rows are not cleaned up per source file, and
    // firstImport is false so each file's old rows are gathered.
    syncDirectory(importResultsList, existingChecksum, newCheckSum, false, new ProductModelPublicIdFinder(false), "systables", getSystemTableDirPrefix(), getSysTableFilesInOrder(), true, Collections.<String, Set<PublicIdCacheKey>>emptyMap());
    List<String> errors = getImportErrors(importResultsList);
    if (!errors.isEmpty()) {
      if (_verifyOnStart) {
        throw new ProductModelImportException(new DisplayKey("Java.Import.SystemTable.Exception").localize(), errors);
      } else {
        PCLoggerCategory.PRODUCT_MODEL.info("Errors detected during system table import, ignoring for test.");
      }
    }
  }

  /**
   * Flattens the error messages of every result in list order.
   */
  private List<String> getImportErrors(List<ProductModelImportResults> importResultsList) {
    List<String> errors = new ArrayList<String>();

    for (ProductModelImportResults importResults : importResultsList) {
      if(importResults.hasErrors()) {
        errors.addAll(importResults.getErrors());
      }
    }

    return errors;
  }

  /**
   * Results with errors are excluded, so keys imported only by a failing file do not protect their
   * entities from deletion.
   */
  private Set<PublicIdCacheKey> getImportKeys(List<ProductModelImportResults> importResultsList) {
    Set<PublicIdCacheKey> keys = new HashSet<PublicIdCacheKey>();

    for (ProductModelImportResults importResults : importResultsList) {
      if(!importResults.hasErrors()) {
        keys.addAll(importResults.getImportKeys());
      }
    }

    return keys;
  }

  /**
   * Queries every row of every root product model entity type and groups their keys by the
   * relative name of each row's source file; for example two rows from ".../Auto-lookups.xml" land
   * in one set. Returns an empty map on a first import.
   */
  private Map<String, Set<PublicIdCacheKey>> hashEntitiesBySourceFile(File productModelDir, boolean firstImport) {
    String dirPrefix = getProductModelDirPrefix(productModelDir);
    Map<String, Set<PublicIdCacheKey>> sourceKeySetMap = new HashMap<String, Set<PublicIdCacheKey>>();
    if (!firstImport) {
      Set<IEntityType> pmTypes = ProductModelClasses.getRootEntityTypes();
      for (IEntityType pmType : pmTypes) {
        Query query = Queries.createQuery(pmType);
        for (Object o : query.select()) {
          KeyableBean keyable = (KeyableBean) o;
          // The cast assumes every root product model entity is a ProductModelDelegate carrying a
          // source file path.
          String source = FilesChecksum.extractFilename(((ProductModelDelegate) keyable).getSourceFile(), dirPrefix);
          Set<PublicIdCacheKey> keys = sourceKeySetMap.get(source);
          if (keys == null) {
            keys = new HashSet<PublicIdCacheKey>();
            sourceKeySetMap.put(source, keys);
          }
          keys.add(new PublicIdCacheKey(pmType, keyable.getPublicID()));
        }
      }
    }
    return sourceKeySetMap;
  }

  /**
   * Files are processed in the given order, which matters for system tables, where
   * getSysTableFilesInOrder supplies the order.
   */
  private void syncDirectory(List<ProductModelImportResults> importResultsList, FilesChecksum existingChecksum, FilesChecksum newCheckSum,
                             boolean firstImport, ProductModelPublicIdFinder publicIdFinder, String productModelDir, String dirPrefix, List<File> filesInDir, boolean systable, Map<String, Set<PublicIdCacheKey>> sourceKeySetMap) throws IOException {
    for (File file : filesInDir) {
      long dateStart = System.currentTimeMillis();

      // Remove the old file name, to keep the sourceKeySetMap cleaned of files that don't exist anymore
      sourceKeySetMap.remove(FilesChecksum.extractFilename(file.getAbsolutePath(), dirPrefix));

      // Unchanged files are skipped, though they still count as present for the missing-file
      // cleanup above.
      if (newCheckSum.isDifferent(file, dirPrefix, existingChecksum)) {
        ProductModelImportResults importResults;

        PCLoggerCategory.PRODUCT_MODEL.info("Loading " + file.getAbsolutePath());

        // Only system table files can be externally managed; for them old rows are neither
        // gathered nor deleted.
        boolean externallyManaged = systable && getSystablesFileDefinition(file).isExternallyManaged();

        // Resolved before opening the file, so an unknown directory name throws an
        // IllegalArgumentException instead of producing a per-file error.
        ProductModelFileDefinition fileDef = getFileDefinitionForFile(productModelDir, file);

        // try-with-resources closes the reader even when the import throws.
        try (Reader reader = new BufferedReader(FileUtil.getFileReader(file))) {
          importResults = syncFile(!systable, fileDef, file.getPath(), dirPrefix, reader, publicIdFinder, firstImport, externallyManaged);
        } catch (FileNotFoundException e) {
          // A missing file becomes a per-file error result rather than stopping the loop.
          importResults = new ProductModelImportResults(e);
        }

        // If an error occurred for this file, strip it from the checksum, rather than failing on the first error.
        if (importResults.hasErrors()) {
          // Dropping the entry makes this file differ from the stored checksum next time, so a
          // failed file is retried on the next sync.
          newCheckSum.removeEntry(file, dirPrefix);
        }

        // If any errors or warnings occurred, log them
        if (importResults.hasErrorsOrWarnings()) {
          logImportResults(importResults);
        }

        // We want to track all messages (errors + warnings) across all entities/data files
        importResultsList.add(importResults);

        PCLoggerCategory.PRODUCT_MODEL.info("Loaded " + file.getAbsolutePath() + " in " + (System.currentTimeMillis() - dateStart) + "ms");
      }
    }
  }

  /**
   * Listeners are called in registration order; an exception from one stops the rest.
   */
  private void notifyUpgradeListenersAfter() {
    for (IProductModelUpgradeListener listener : _listeners) {
      listener.afterProductModelUpgrade();
    }
  }

  private void notifyUpgradeListenersBefore() {
    for (IProductModelUpgradeListener listener : _listeners) {
      listener.beforeProductModelUpgrade();
    }
  }

  private void notifyUpgradeListenersUpToDate() {
    for (IProductModelUpgradeListener listener : _listeners) {
      listener.productModelUpToDate();
    }
  }

  /**
   * Pattern directories match by substring, while "auditschedules", "offerings" and "systables"
   * must match exactly. Any other name throws IllegalArgumentException.
   */
  private ProductModelFileDefinition getFileDefinitionForFile(String productModelDir, File file) {

    // Every recognized name except systables maps to the same lookup-table definition singleton;
    // systables gets a new definition wrapping the file's own entry.
    if (productModelDir.equals("auditschedules")) {
      return LookupTableFileDefinition.instance();
    }

    if (productModelDir.contains("policylinepatterns")) {
      return LookupTableFileDefinition.instance();
    }

    if (productModelDir.contains("products")) {
      return LookupTableFileDefinition.instance();
    }

    if (productModelDir.contains("questionsets")) {
      return LookupTableFileDefinition.instance();
    }

    if (productModelDir.equals("offerings")) {
      return LookupTableFileDefinition.instance();
    }

    if (productModelDir.equals("systables")) {
      return new SystemTableFileDefinition(getSystablesFileDefinition(file));
    }

    throw new IllegalArgumentException("No file definition for " + productModelDir);
  }

  /**
   * Finds the definition entry whose File equals the given one. File.equals compares path strings,
   * so the same file reached by a different path does not match and triggers the
   * IllegalArgumentException.
   */
  private FileDefinition getSystablesFileDefinition(File file) {
    try {
      SystemTablesNode definition = getSystablesDefinition();
      List<com.elnovio.pc.domain.systables.FileDefinition> list = definition.getChildList(com.elnovio.pc.domain.systables.FileDefinition.class);

      for (FileDefinition fileDefinition : list) {
        if (file.equals(fileDefinition.getFile())) {
          return fileDefinition;
        }
      }

      throw new IllegalArgumentException("No system table definition found for " + file);
    } catch (IOException e) {
      throw ExceptionUtil.convertToRuntimeException(e);
    }
  }

  /**
   * True only when every root product model entity type has zero rows; the first non-empty type
   * ends the scan.
   */
  private boolean isFirstImport() {
    Set<IEntityType> pmTypes = ProductModelClasses.getRootEntityTypes();
    for (IEntityType pmType : pmTypes) {
      Query query = Queries.createQuery(pmType);
      if (query.select().getCount() > 0) {
        return false;
      }
    }

    return true;
  }

  /**
   * Uses its own bundle and commits at once, independent of any import bundle. Message generation
   * is turned off, so storing a checksum produces no messages.
   */
  private void storeUpdatedChecksum(FilesChecksum newCheckSum) {
    EntityBundleImpl bundle = new EntityBundleImpl();
    bundle.getCommitOptions().setIgnoreMessageGeneration(true);
    newCheckSum.store(bundle);
    bundle.commit();
  }

  /**
   * Syncs a single product model file with the database.
   *
   * @return ProductModelImportResults for this file import
   */
  ProductModelImportResults syncFile(boolean isProductModel, ProductModelFileDefinition fileDef, String filePath, String dirPrefix, Reader fileInput, ProductModelPublicIdFinder cachingPublicIDFinder, boolean firstImport, boolean externallyManaged) {
    // oldKeys holds what the database currently has for this file; newKeys is filled by the import
    // manager as rows are written. Their difference is deleted afterwards.
    Set<PublicIdCacheKey> oldKeys = new HashSet<PublicIdCacheKey>();
    Set<PublicIdCacheKey> newKeys = new HashSet<PublicIdCacheKey>();

    // Relative file id, such as "products/Auto/Auto-lookups.xml"; the file definition uses it to
    // find rows already attributed to this file.
    String fileId = FilesChecksum.extractFilename(filePath, dirPrefix);

    // On a first import nothing can be stale, and externally managed files keep their rows, so in
    // either case the old keys are neither gathered nor removed.
    boolean shouldSyncFile = shouldSyncFile(firstImport, externallyManaged);

    // these are only needed if we're going to sync, so don't spend time getting all the old keys if we're not going to
    // perform that step.
    if (shouldSyncFile) {
      // A null iterator means the definition has no rows for this file, so nothing will be
      // deleted.
      PublicIdCacheKeyIterator allKeys = fileDef.getPublicIdCacheKeysToWriteInOrder(fileId);
      if (allKeys != null) {
        while (allKeys.hasNext()) {
          PublicIdCacheKey key = (PublicIdCacheKey) allKeys.next();
          oldKeys.add(key);
        }
      }
    }

    ProductModelImportResults importResults = null;
    ProductModelImportManager manager = null;

    try {
      ProductModelBundle bundle = new ProductModelBundle();
      // Bundle validation is turned off for the import bundle.
      bundle.getCommitOptions().setValidationOption(BundleValidationOptionInternalAccess.FRIEND_ACCESSOR.access().validateNothing());

      // When necessary, preload the system tables to reduce the number of queries in preparation for a sync operation.
      if (fileDef instanceof SystemTableFileDefinition && (boolean) PCConfigParameters.PreloadSystemTableToCacheForFasterSynchronization.getValue()) {
        SystemTableFileDefinition systemTableFileDefinition = (SystemTableFileDefinition) fileDef;

        List<IEntityType> entityTypes = systemTableFileDefinition.getEntityTypes();

        for(IEntityType type : entityTypes) {
          Query<KeyableBean> query = Queries.createQuery(type);
          IQueryBeanResult<KeyableBean> queryProcessor = query.select();
          // Loading every row once into the global cache lets the per-row lookups made during the
          // import be served from memory. The loop body only counts; the beans themselves are
          // discarded.
          queryProcessor.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);

          Iterator<KeyableBean> iterator = queryProcessor.iterator();
          int numRowsLoaded = 0;
          while (iterator.hasNext()) {
            KeyableBean bean = iterator.next();
            numRowsLoaded++;
          }
          PCLoggerCategory.PRODUCT_MODEL.debug("Systable: " + type.getDisplayName() + ": preloaded " + numRowsLoaded + " rows.");
        }
      }

      // newKeys is passed in by reference, which is how keys recorded during the import reach the
      // removal below.
      manager = new ProductModelImportManager(bundle, cachingPublicIDFinder, 100, 1024, filePath, isProductModel, newKeys, fileId);
      XMLImport.importXML(manager, fileInput);

      // Removal runs only after a successful commit, so a failed import never deletes the file's
      // old rows.
      manager.syncValidateCommit();
      importResults = new ProductModelImportResults(manager, newKeys);

      if (shouldSyncFile) {
        removeExtraneousEntities(oldKeys, newKeys, 1024);
      }
    }
    catch (Exception e) {
      // With a manager, its logged messages are kept alongside the exception; without one, only
      // the exception message is reported.
      importResults = (manager != null) ? new ProductModelImportResults(e, manager) : new ProductModelImportResults(e);
    } finally {
      // Done in finally so the per-file record of looked-up IDs starts empty for the next file
      // even after a failure.
      cachingPublicIDFinder.clearLocalLoadedPublicIds();
    }

    return importResults;
  }

  static private boolean shouldSyncFile(boolean firstImport, boolean externallyManaged) {
    // we don't want to sync the first time; we don't need to remove any extraneous entities, as there shouldn't be any.
    return !firstImport && !externallyManaged;
  }

  /**
   * Deletes each old key missing from newKeys, committing every maxChunkSize deletions to keep
   * bundles small. With a chunk size of 1024 and 2500 stale keys, it commits after 1024, after
   * 2048, and once more for the last 452.
   */
  void removeExtraneousEntities(Set<PublicIdCacheKey> oldKeys, Set<PublicIdCacheKey> newKeys, int maxChunkSize) {
    int removeCount = 0;
    Bundle removeBundle = new ProductModelBundle();
    for (PublicIdCacheKey key : oldKeys) {
      // remove all the entities that were not imported
      if (!newKeys.contains(key)) {
        // Each deletion loads the bean by type and public ID before marking it deleted.
        removeBundle.delete(PLDependencies.getCoreFinder().baseFindByPublicId(key.getType(), key.getPublicId()));
        removeCount++;

        if (removeCount >= maxChunkSize) {
          removeChunk(removeBundle, removeCount);
          removeCount = 0;
        }
      }
    }
    if (removeCount > 0) {
      removeChunk(removeBundle, removeCount);
    }
  }

  /**
   * After committing, the bundle is cleared so the same bundle object can be reused for the next
   * chunk.
   */
  private void removeChunk(Bundle bundle, int numBeans) {
    PCLoggerCategory.PRODUCT_MODEL.info("Removing " + numBeans + " extraneous product model entities.");
    bundle.commit();
    InternalMethods.asBundleInternal(bundle).clear();
  }

  public void addListener(IProductModelUpgradeListener listener) {
    _listeners.add(listener);
  }

  /**
   * Query for all instances of one type; resolveTypes calls it once per type.
   */
  protected IQueryBeanResult resolveType(IEntityType type) {
    return PLDependencies.getCoreFinder().baseGetAllInstances(type);
  }

  protected void logImportResults(ProductModelImportResults importResults) {
    importResults.logImportResults(PCLoggerCategory.PRODUCT_MODEL);
  }

  /**
   * Utility class meant only as an aid for this one instance of interactions between the product model file loading methods
   */
  protected static class ProductModelImportResults {
    /**
     * Keys the import wrote; empty for results built from an exception.
     */
    private Set<PublicIdCacheKey> _importKeys;
    private Exception _importException;
    private List<String> _errors;
    private List<String> _warnings;

    /**
     * For failures before any import manager existed. The error list is mutable so callers may add
     * to it.
     */
    public ProductModelImportResults(Exception importException) {
      _importKeys = new HashSet<>();
      _importException = importException;
      _errors = new ArrayList<>(Arrays.asList(importException.getMessage()));
      _warnings = Collections.emptyList();
    }

    /**
     * Messages logged at WARN by the import manager are added to the error list, so a file with
     * only such warnings still counts as failed, is dropped from the checksum and is retried.
     * Model import log messages go to the warnings list instead.
     */
    public ProductModelImportResults(ProductModelImportManager importManager, Set<PublicIdCacheKey> importKeys) {
      _importKeys = new HashSet<>(importKeys);
      _importException = null;
      _errors = importManager.getLog().getMessages(LogLevel.ERROR);
      _errors.addAll(importManager.getLog().getMessages(LogLevel.WARN));
      _warnings = importManager.getModelImportLog().getMessages();
    }

    /**
     * Reuses the manager constructor with an empty key set, so no keys of a failed file count as
     * imported, then appends the exception message.
     */
    public ProductModelImportResults(Exception importException, ProductModelImportManager importManager) {
      this(importManager, new HashSet<>());
      _importException = importException;
      _errors.add(importException.getMessage());
    }

    public Set<PublicIdCacheKey> getImportKeys() {
      return _importKeys;
    }

    public Exception getImportException() {
      return _importException;
    }

    public List<String> getErrors() {
      return _errors;
    }

    public List<String> getWarnings() {
      return _warnings;
    }

    public boolean hasErrors() {
      return _errors.size() > 0;
    }

    public boolean hasWarnings() {
      return _warnings.size() > 0;
    }

    public boolean hasErrorsOrWarnings() {
      return _errors.size() > 0 || _warnings.size() > 0;
    }

    /**
     * Logs warnings first, then errors, then the exception with its stack trace if one was
     * recorded.
     */
    public void logImportResults(Logger logger) {

      for (String warning : getWarnings()) {
        logger.warn(warning);
      }

      for (String error : getErrors()) {
        logger.error(error);
      }

      logException(logger);
    }

    private void logException(Logger logger) {
      if (_importException != null)
        logger.error("", _importException);
    }
  }

  /**
   * Override the cache provided by PublicIdFinder so that we can subsequently provide more informed
   * cache invalidation logic by providing logic to clear only the cache entries that are modified
   * by the contents of a single product model file import.
   */
  static public class ProductModelPublicIdFinder extends PublicIdFinderImpl {
    /**
     * When true, each cache miss is counted per entity type for printMissStats.
     */
    private boolean _recordMisses = false;
    private HashMap<IEntityType, Integer> _misses = new HashMap<IEntityType, Integer>();
    /**
     * Every key looked up, hit or miss. syncFile clears it after each file, so it reflects one
     * file's lookups.
     */
    private HashSet<PublicIdCacheKey> _localLoadedPublicIds = new HashSet<PublicIdCacheKey>();
    /**
     * Cache that persists across all files of one sync, because one finder is shared across a
     * whole sync run.
     */
    private HashMap<PublicIdCacheKey, KeyableBean> _beanByPublicIdCache = new HashMap<PublicIdCacheKey, KeyableBean>();

    public ProductModelPublicIdFinder(boolean recordMisses) {
      _recordMisses = recordMisses;
    }

    /**
     * Checks the local cache before delegating to the base finder. A null result is stored too,
     * but get returns null for it as well, so a key not found is queried again on every call.
     */
    @Override
    public KeyableBean findByPublicId(IEntityType beanClass, String publicId) {
      PublicIdCacheKey key = new PublicIdCacheKey(beanClass, publicId);
      KeyableBean bean = _beanByPublicIdCache.get(key);

      _localLoadedPublicIds.add(key);

      if (bean == null) {
        if (_recordMisses) {
          recordMiss(beanClass);
        }

        bean = super.findByPublicId(beanClass, publicId);

        _beanByPublicIdCache.put(key, bean);
      }
      return bean;
    }

    /**
     * Preloads beans so later lookups hit the cache. Retired beans are left out, so looking them
     * up falls through to the base finder.
     */
    public void addBeansToCache(Collection<? extends KeyableBean> beans) {
      for (KeyableBean bean : beans) {
        if (bean instanceof Retireable && Boolean.TRUE.equals(((Retireable) bean).isRetired())) {
          // don't bother caching Retired beans...
          continue;
        }

        PublicIdCacheKey key = new PublicIdCacheKey(bean.getIntrinsicType(), bean.getPublicID());
        _beanByPublicIdCache.put(key, bean);
      }
    }

    public HashSet<PublicIdCacheKey> getLocalLoadedPublicIds() {
      return _localLoadedPublicIds;
    }

    public void clearLocalLoadedPublicIds() {
      _localLoadedPublicIds.clear();
    }

    /**
     * Increments the per-type miss count, starting from zero for a type not seen before.
     */
    private void recordMiss(IEntityType beanClass) {
      Integer count = _misses.get(beanClass);
      if (count == null) {
        count = 0;
      }

      _misses.put(beanClass, ++count);
    }

    /**
     * Logs miss counts sorted largest first, one line per entity type.
     */
    public void printMissStats() {
      ArrayList<Map.Entry<IEntityType, Integer>> list = new ArrayList<Map.Entry<IEntityType, Integer>>(_misses.entrySet());
      Collections.sort(list, new Comparator<Map.Entry<IEntityType, Integer>>() {
        @Override
        public int compare(Map.Entry<IEntityType, Integer> o1, Map.Entry<IEntityType, Integer> o2) {
          return o2.getValue().compareTo(o1.getValue());
        }
      });

      PCLoggerCategory.PRODUCT_MODEL.info("-------------------------------------------------------");
      PCLoggerCategory.PRODUCT_MODEL.info("  Product Model Public ID Lookup Miss Stats ");
      PCLoggerCategory.PRODUCT_MODEL.info("-------------------------------------------------------");
      for (Map.Entry<IEntityType, Integer> entry : list) {
        PCLoggerCategory.PRODUCT_MODEL.info("\t" + entry.getKey() + " - Count : " + entry.getValue());
      }
      PCLoggerCategory.PRODUCT_MODEL.info("-------------------------------------------------------");
    }
  }

  public final SystemTablesNode getSystablesDefinition() throws IOException {
    return PCTypeloaderDependencies.getProductModelNodeLoader().getSystablesDefinition();
  }

  public final File getSystablesXSDFile() {
    return PCConfigResourceKeys.SYSTABLES_XSD.getFile();
  }

  /**
   * Returns the configured external directory only if at least one of its product model
   * subdirectories holds a -lookups.xml file. A blank setting, or a directory without such files,
   * returns null and the configuration directory is used.
   */
  static private File getProductModelExternalDir() {
    String dirName = PCConfigParameters.ExternalProductModelDirectory.getValue();

    if (StringUtils.isNotBlank(dirName)) {
      File alternateDir = new File(dirName);
      for (String subDir : PCTypeloaderDependencies.getProductModelNodeLoader().getProductModelDirectories(alternateDir)) {
        if (getLookupXMLFilesInDir(alternateDir, subDir).size() > 0) {
          return alternateDir;
        }
      }
    }

    return null;
  }

  /**
   * Logs the chosen directory on every call, and the external directory is checked again on every
   * call.
   */
  public static File getProductModelDir() {
    File altDir = getProductModelExternalDir();
    File productModelDir = (altDir == null) ? ProductModelNodeLoaderImpl.getProductModelConfigDir() : altDir;
    PCLoggerCategory.PRODUCT_MODEL.info("Using \"" + productModelDir + "\" for syncing");
    return productModelDir;
  }

  /**
   * Lookup files of each product model directory, top level only, in the order the node loader
   * lists the directories. Returns a mutable list, which verifyExternalLookupTables relies on when
   * it removes entries.
   */
  public List<File> getAllLookupTableFilesToImportIntoDB(File productModelDir) {
    List<File> list = new ArrayList<File>();

    for (String modelDir : PCTypeloaderDependencies.getProductModelNodeLoader().getProductModelDirectories(productModelDir)) {
      list.addAll(getLookupXMLFilesInDir(productModelDir, modelDir));
    }

    return list;
  }

  /**
   * The definition file comes first, followed by the data files in import order.
   */
  public List<File> getAllSystemTableFilesToImportIntoDB() {
    List<File> list = new ArrayList<File>();
    File systablesFile = PCConfigResourceKeys.SYSTABLES_XML.getFile();
    list.add(systablesFile);

    list.addAll(getSysTableFilesInOrder());

    return list;
  }

  /**
   * A missing subdirectory, or a path that is a file, yields an empty list; nested subdirectories
   * are not searched.
   */
  protected static List<File> getLookupXMLFilesInDir(File productModelDir, final String subDir) {
    File subDirFile = new File(productModelDir, subDir);

    if (subDirFile.isDirectory()) {
      File[] files = subDirFile.listFiles(new FilenameFilter() {
        @Override
        public boolean accept(File dir, String name) {
          return name.endsWith("-lookups.xml");
        }
      });

      return Arrays.asList(files);
    }

    return Collections.emptyList();
  }

  /**
   * Order comes from the system tables definition; syncDirectory imports in this order, so tables
   * that depend on others can follow them in the definition.
   */
  protected List<File> getSysTableFilesInOrder() {
    try {
      SystemTablesNode definition = getSystablesDefinition();

      return definition.getFileDefinitionsInOrder();
    } catch (IOException e) {
      throw ExceptionUtil.convertToRuntimeException(e);
    }
  }

  /**
   * Returns one query result per type, in the collection's iteration order.
   */
  @Override
  public final IQueryBeanResult[] resolveTypes(Collection<IEntityType> types) {
    List<IQueryBeanResult> processors = new ArrayList<IQueryBeanResult>(types.size());

    for (IEntityType type : types) {
      processors.add(resolveType(type));
    }

    return processors.toArray(new IQueryBeanResult[processors.size()]);
  }

  @Override
  public <T extends ProductModelClass> T getPattern(String publicId, Class<T> clazz) {
    // A null public ID returns null instead of reaching the loader.
    if (publicId == null) {
      return null;
    }

    return (_skeletonLoader.get()).getPattern(publicId, clazz);
  }

  /**
   * Both arguments must be non-null. An unknown code identifier gives whatever public ID the
   * loader reports, which getPattern turns into null when that ID is null.
   */
  @Override
  public <T extends ProductModelClass> T getPatternByCodeIdentifier(String codeId, Class<T> clazz) {
    ArgCheck.nonNull(codeId, "Code Identifier");
    ArgCheck.nonNull(clazz, "Product model object class");
    String publicId = getPublicIdForCodeIdentifier(codeId, clazz);
    return getPattern(publicId, clazz);
  }

  @Override
  public <T extends ProductModelClass> String getPublicIdForCodeIdentifier(String codeId, Class<T> clazz) {
    return (_skeletonLoader.get()).getPublicIdByCodeIdentifier(codeId, clazz);
  }

  @Override
  public <T extends ProductModelClass> Collection<? extends T> getAllInstances(Class<T> cls) {
    return (_skeletonLoader.get()).getAllInstances(cls);
  }

  <T extends ProductModelClass> Set<Class<T>> getProductModelClassesThatImplement(Class<T> clazz) {
    return (_skeletonLoader.get()).getProductModelClassesThatImplement(clazz);
  }

  /**
   * Clears the loaded model, so a later get() reloads it, and closes the cluster transport if one
   * was built.
   */
  @Override
  public void stop() throws Exception {
    resetProductModelData();

    if (_transport.get() != null) {
      _transport.get().close();
    }
  }

  /**
   * Order matters: the node loader is refreshed first, so the skeleton rebuilt on the next get()
   * reads fresh file nodes.
   */
  private void resetProductModelData() {
    PCTypeloaderDependencies.getProductModelNodeLoader().refresh();

    _skeletonLoader.clear();
  }

  /**
   * Clause patterns are looked up through the loader's index on the owning entity type.
   */
  @Override
  public List<? extends ClausePattern> getClausePatternsForEntity(String entityName) {
    return (_skeletonLoader.get()).getPatterns(ClausePattern.OWNING_ENTITY_TYPE, entityName, ClausePattern.class);
  }

  @Override
  public List<? extends ClausePattern> getClausePatternsInCategory(String entityName) {
    return (_skeletonLoader.get()).getPatterns(ClausePattern.CATEGORY, entityName, ClausePattern.class);
  }

  @Override
  public List<? extends ClausePattern> getClausePatternsForPolicyLinePattern(PolicyLinePattern linePattern) {
    return (_skeletonLoader.get()).getPatterns(ClausePattern.POLICY_LINE_PATTERN, linePattern.getPublicID(), ClausePattern.class);
  }

  public ProductModelLoader getSkeletonLoader() {
    return _skeletonLoader.get();
  }

  /**
   * Every mode other than SERVER counts as non-server and disables synchronization and
   * verification.
   */
  @Override
  public boolean isServerMode() {
    return _mode == ProductModelMode.SERVER;
  }

  /*package*/ void verifyExternalProductModel(File externalDir) {

    // The external model is loaded into a separate loader, so verification never touches the live
    // skeleton.
    ProductModelLoader loader = new ProductModelLoader(new ProductModelNodeLoaderImpl(externalDir));
    loader.loadProductModelSkeletonFromFiles();

    // Collects the verification issues found in the external product model
    List<ProductModelVerificationIssue> issues = new ArrayList<ProductModelVerificationIssue>();

    // check whether the external product model contains any extra product model objects
    Set<ProductModelClass> extraProductModelObjects = new HashSet<ProductModelClass>();

    // For each registered class, keeps the external objects whose public ID and class are absent
    // from the live skeleton; those are the extra patterns.
    for (ProductModelInfo info : ProductModelClassRegistry.instance().getAllInfos()) {
      Collection<ProductModelObjectBase> externalProductModelObjects = new ArrayList<ProductModelObjectBase>(loader.getAllInstances(info.getProductModelClass()));

      for (Iterator<ProductModelObjectBase> itr = externalProductModelObjects.iterator(); itr.hasNext(); ) {
        ProductModelObjectBase externalproductModelObject = itr.next();
        if ((_skeletonLoader.get()).getPattern(externalproductModelObject.getPublicID(), externalproductModelObject.getClass()) != null) {
          // matched; not an extra object
          itr.remove();
        } else if (externalproductModelObject instanceof GrandfatherStateInternal) {
          // GrandfatherState objects are only tracked as sub-elements of Patterns, so it's ok for these to be
          // on the external product model and not in the regular product model.
          itr.remove();
        }
      }

      extraProductModelObjects.addAll(externalProductModelObjects);
    }

    // Any extra object aborts with an error before the slower full verification runs.
    if (extraProductModelObjects.size() > 0) {
      issues.add(new ProductModelObjectVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
          new DisplayKey("Java.ValidationError.ProductModel.Availability.ExtraProductModelPatterns").localize(),
          extraProductModelObjects));

      LoggerCategory.CONFIG.error("Errors detected in Product Model:");

      for (ProductModelVerificationIssue issue : issues) {
        LoggerCategory.CONFIG.error(issue.formatForConsole());
      }

      throw new ProductModelAvailabilityReloadException(
          new DisplayKey("Java.Error.AvailabilityReload.Verification").localize(), issues);
    }

    // The caller's issue list is passed in, so the ServerStateException thrown on errors is
    // replaced by an availability reload exception carrying every issue found.
    try {
      // not done in the DB, so don't do reference date verification
      verifyProductModel(loader, false, issues);
    } catch (ServerStateException sse) {
      throw new ProductModelAvailabilityReloadException(
          new DisplayKey("Java.Error.AvailabilityReload.Verification").localize(), issues);
    }
  }

  /*package*/ void verifyLookupTables() throws ServerStateException {
    // Counts, per lookup entity type, the rows whose LookupTableCode is not among the codes
    // configured for that type. Any such rows abort startup with one exception after all types are
    // checked.
    int totalErrors = 0;

    // Get all the lookup tables by IEntityType
    ArrayListMultimap<IEntityType, String> lookupTablesByEntityType = ArrayListMultimap.create();
    // Groups table codes by lookup entity type, so each type needs one query.
    for (LookupTable lookupTable :
        AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupTables()) {
      lookupTablesByEntityType.put(lookupTable.getLookupIntrinsicType(), lookupTable.getCode());
    }

    for (IEntityType lookupType : lookupTablesByEntityType.keySet()) {
      List<String> tableCodes = lookupTablesByEntityType.get(lookupType);
      Query q = Queries.createQuery(lookupType);
      // For a type with subtypes, rows are restricted to the type's own subtype key, so that rows
      // of a subtype are checked only against the subtype's own codes.
      if (! lookupType.getImmediateSubtypes().isEmpty()) {
        // restrict to rows of exactly this type
        q.compare(Subtype.SUBTYPE_DYNPROP.get(lookupType), Relop.Equals, lookupType.getSubtypeTypeKey());
      }
      q.compareNotIn(Lookup.LOOKUPTABLECODE_DYNPROP.get(lookupType), tableCodes);
      int count = q.select().getCount();
      if (count > 0) {
        totalErrors += count;
        PLLoggerCategory.IMPORT.error(count + " row(s) in " +
            lookupType.getRelativeName() + " have incompatible LookupTableCodes");
      }
    }
    if (totalErrors > 0) {
      throw new ServerStateException(
          new DisplayKey("Java.ProductModel.ModelLookupTableError").localize());
    }
  }

  /*package*/ void verifyProductModel() throws ServerStateException {
    // Live verification includes the reference date lookup check and starts from a fresh issue
    // list.
    verifyProductModel(_skeletonLoader.get(), true, null);
  }

  /**
   * Runs each pattern kind's own verify, then the code identifier conflict check and the policy
   * line plugin. Throws if any issue is at ERROR level.
   */
  private void verifyProductModel(
      ProductModelLoader loader, boolean verifyReferenceDateTypeLookup, List<ProductModelVerificationIssue> issues)
      throws ServerStateException {
    LoggerCategory.CONFIG.info("Verifying Product Model for correctness...");

    // Null means no caller list; otherwise issues are appended to the caller's list, so the caller
    // sees them even when this method throws.
    if (issues == null) {
      issues = new ArrayList<ProductModelVerificationIssue>();
    }

    for (Product product : loader.getAllInstances(Product.class)) {
      issues.addAll(com.elnovio.pc.system.internal.InternalMethods.asProductInternal(product).verify());
    }
    for (PolicyLinePatternInternal policyLinePattern : loader.getAllInstances(PolicyLinePatternInternal.class)) {
      issues.addAll(policyLinePattern.verify());
    }
    for (CoveragePatternInternal coveragePattern : loader.getAllInstances(CoveragePatternInternal.class)) {
      issues.addAll(coveragePattern.verify());
    }
    for (ExclusionPatternInternal exclusionPattern : loader.getAllInstances(ExclusionPatternInternal.class)) {
      issues.addAll(exclusionPattern.verify());
    }
    for (ConditionPatternInternal conditionPattern : loader.getAllInstances(ConditionPatternInternal.class)) {
      issues.addAll(conditionPattern.verify());
    }
    for (QuestionSetInternal questionSet : loader.getAllInstances(QuestionSetInternal.class)) {
      issues.addAll(questionSet.verify());
    }
    for (OfferingInternal offering : loader.getAllInstances(OfferingInternal.class)) {
      issues.addAll(offering.verify());
    }
    for (AuditSchedulePatternInternal auditSchedule :loader.getAllInstances(AuditSchedulePatternInternal.class)) {
      issues.addAll(auditSchedule.verify());
    }
    for (ModifierMinMaxLookupInternal modifierMinMaxLookup : loader.getAllInstances(ModifierMinMaxLookupInternal.class)) {
      issues.addAll(modifierMinMaxLookup.verify());
    }
    for (GrandfatherStateInternal grandfatherState : loader.getAllInstances(GrandfatherStateInternal.class)) {
      issues.addAll(grandfatherState.verify());
    }
    // Skipped for external models because the check reads data stored in the database.
    if (verifyReferenceDateTypeLookup) {
      ProductModelLookupVerifier.verifyReferenceDateTypeLookup(issues);
    }
    verifyCodeIdentifiersDoNotConflict(loader, issues);

    // finally, run the Plugin Verifier, which is Pattern aware...
    PolicyLineVerificationPlugin verifier = Plugins.get(PolicyLineVerificationPlugin.class);
    issues.addAll(verifier.verifyPolicyLines());

    // Issues are logged in every case; only ERROR-level ones cause the throw.
    logAndThrowIfErrors(issues);

    LoggerCategory.CONFIG.info("Done verifying Product Model for correctness.");
  }

  /**
   * Classes whose code identifiers must be unique even when strict checking is off.
   */
  static private final Set<Class> _codeGenClasses = ImmutableSet.of(
      ConditionPatternInternal.class,
      CoveragePatternInternal.class,
      ExclusionPatternInternal.class,
      PolicyLinePatternInternal.class,
      ProductInternal.class,
      QuestionSetInternal.class);

  /**
   * Strict mode checks all concrete product model classes and reports conflicts as errors.
   * Otherwise only subclasses of the classes in _codeGenClasses are checked, and conflicts are
   * warnings that do not stop startup.
   */
  private void verifyCodeIdentifiersDoNotConflict(
      ProductModelLoader loader, List<ProductModelVerificationIssue> issues) {
    Stream<Class> classes = loader.getAllProductModelClasses().stream()
        .filter(cls -> ! cls.isInterface() && ! Modifier.isAbstract(cls.getModifiers()));
    ProductModelVerificationIssue.IssueLevel issueLevel = ProductModelVerificationIssue.IssueLevel.ERROR;
    // Unboxed directly, so this expects the parameter to have a value.
    final boolean strictMode = PCConfigParameters.StrictProductModelIdUniquenessChecking.getValue();

    if (!strictMode) {
      classes = classes.filter(cls -> _codeGenClasses.stream().anyMatch(codeGenClass -> codeGenClass.isAssignableFrom(cls)));
      issueLevel = ProductModelVerificationIssue.IssueLevel.WARNING;
    }
    verifyCodeIdentifiersDoNotConflict(loader, classes, issues, issueLevel);
  }

  /**
   * All instances of the chosen classes are pooled, so two objects of different classes sharing a
   * code identifier also conflict.
   */
  private void verifyCodeIdentifiersDoNotConflict(
      ProductModelLoader loader, Stream<Class> classes, List<ProductModelVerificationIssue> issues,
      ProductModelVerificationIssue.IssueLevel issueLevel) {
    Set<ProductModelClass> allObjs = new HashSet<>();
    classes.forEach(cls -> allObjs.addAll(loader.getAllInstances(cls)));

    Map<String, ProductModelClass> codeIdentifierMap = new HashMap<>();
    Set<ProductModelClass> conflictObjs = new HashSet<>();

    // The first holder of a code stays in the map. With three objects using code "X", the second
    // adds itself and the first, and the third adds itself, so each object appears once in the
    // set.
    allObjs.forEach(object -> {
      String code = object.getCodeIdentifier();
      if (codeIdentifierMap.containsKey(code)) {
        conflictObjs.add(object);
        conflictObjs.add(codeIdentifierMap.get(code));
      } else {
        codeIdentifierMap.put(code, object);
      }
    });

    // One issue per conflicting object, pointing at its code identifier field.
    conflictObjs.forEach(obj -> issues.add(new ProductModelFieldsVerificationIssue(
            issueLevel, obj, new ProductModelField[]{ProductModelObjectBase.CODE_IDENTIFIER},
            gw.api.locale.DisplayKey.get("Java.ValidationError.ProductModel.InvalidCode.ConflictCode", obj.getCodeIdentifier())
    )));
  }

  /**
   * Logs every issue under the "Product Model" label, then throws only if some issue is an error.
   */
  private static void logAndThrowIfErrors(List<ProductModelVerificationIssue> issues) throws ServerStateException {
    ProductModelVerificationResults results = new ProductModelVerificationResults(issues);
    results.logIssues("Product Model");

    if (results.hasErrors()) {
      throw new ServerStateException(new DisplayKey("Java.ProductModel.ErrorsDetected").localize());
    }
  }

  /**
   * Checks the external lookup files against the live patterns. Each concrete lookup-owning class
   * has its owners' lookups verified, and their lookup files are removed from the list. Files left
   * over that have content are reported as extras. Errors abort the availability reload.
   */
  private void verifyExternalLookupTables(File externalDir) {
    LoggerCategory.CONFIG.info("Verifying Product Model lookup tables for correctness...");
    final List<ProductModelVerificationIssue> issues = new ArrayList<>();
    final List<File> allLookupFiles = getAllLookupTableFilesToImportIntoDB(externalDir);

    // Check over all classes in the model
    for (ProductModelInfo info : new HashSet<>(ProductModelClassRegistry.instance().getAllInfos())) {
      // Classes without a lookup type base own no lookup tables, and abstract classes have no
      // instances.
      if (info.getLookupTypeBase() == null || Modifier.isAbstract(info.getProductModelClass().getModifiers())) {
        continue;
      }
      // Get the lookup owners from the skeleton loader
      Collection<ProductModelLookupOwner> patterns = (_skeletonLoader.get()).getAllInstances(info.getProductModelClass());
      for (ProductModelLookupOwner pattern : patterns) {
        // Check over all lookup owners of this class
        ProductModelLookupVerifier.verifyXMLLookups(issues, pattern, externalDir);

        // Removes every file in the external tree named after this pattern's file, matched
        // case-insensitively, whatever directory it sits in.
        List<File> lookupFiles = getAllLookupFiles(((ProductModelObjectBase) pattern).getFile(), externalDir);
        allLookupFiles.removeAll(lookupFiles);
      }
    }

    // Found some extra lookup table info in the loaded files
    for (Iterator<File> it = allLookupFiles.iterator(); it.hasNext(); ) {
      File file = it.next();
      XMLNode root = XMLNode.parse(file);
      // A leftover file with an empty root element carries no lookup data and is not reported.
      if (root.getNumChildren() == 0) {
        // If the extra lookup-table info is just a '<Lookups/>' elem, just ignore it
        it.remove();
      }
    }
    if (allLookupFiles.size() > 0) {
      issues.add(new ProductModelFileVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR,
          new DisplayKey("Java.ValidationError.ProductModel.Availability.ExtraLookupFiles").localize(),
          allLookupFiles));
    }

    // Unlike verifyProductModel, errors here raise an availability reload exception rather than a
    // ServerStateException.
    ProductModelVerificationResults results = new ProductModelVerificationResults(issues);
    results.logIssues("Product Model lookups");

    if (results.hasErrors()) {
      throw new ProductModelAvailabilityReloadException(
          new DisplayKey("Java.Error.AvailabilityReload.Verification").localize(), issues);
    }

    LoggerCategory.CONFIG.info("Done verifying Product Model lookup tables for correctness.");
  }

  /**
   * For each system table definition: reject the disallowed file, parse it and run its verifiers.
   * The first verifier that reports errors logs every message for that file and throws, so later
   * files are not checked. IOExceptions become ServerStateExceptions.
   */
  private void verifySystemTables() throws ServerStateException {
    LoggerCategory.CONFIG.info("Verifying System tables for correctness...");
    try {
      SystemTablesNode sysTablesNode = getSystablesDefinition();
      List<FileDefinition> fileDefinitions = sysTablesNode.getFileDefinitions();

      for (FileDefinition fileDefinition : fileDefinitions) {
        systemTableAllowed(fileDefinition);
        XMLNodeBundle xmlBundle = new XMLNodeBundle();
        PLXMLNode importNode = xmlBundle.parseFile(fileDefinition.getFile());

        // Null verifier entries are skipped.
        for(Verifier verifier : fileDefinition.getVerifiers()) {
          if (verifier != null) {
            Map<PLXMLNode, List<String>> errors = verifier.verify(importNode);
            if (errors != null && errors.size() > 0) {
              Set<PLXMLNode> entities = errors.keySet();
              for (PLXMLNode entity : entities) {
                List<String> errorMessages = errors.get(entity);
                for (String errorMessage : errorMessages) {
                  LoggerCategory.CONFIG.error(fileDefinition.getFile().getAbsolutePath() + " - " + errorMessage);
                }
              }
              throw new ServerStateException(new DisplayKey("Java.ProductModel.SystemTableError").localize());
            }
          }
        }
      }
    } catch (IOException e) {
      throw new ServerStateException(e.getMessage());
    }

    LoggerCategory.CONFIG.info("Done verifying System tables for correctness.");
  }

  /**
   * Rejects only the underwriting issue types file, by exact name match; every other definition
   * passes.
   */
  public void systemTableAllowed(FileDefinition fileDefinition) throws ServerStateException {
    if (fileDefinition.getName().equals(UW_ISSUE_TYPES_FILE_NAME)) {
      LoggerCategory.CONFIG.error(
          new DisplayKey("Java.ProductModel.SystemTableNotAllowed").localize(fileDefinition.getFile().getAbsolutePath()));
      throw new ServerStateException(new DisplayKey("Java.ProductModel.SystemTableError").localize());
    }
  }

  /**
   * Verifies existing locks first and throws on any illegal change. Only afterwards, and only when
   * the flag is set, are locks written for patterns not yet locked.
   */
  public void verifyAndUpdateLockedEntities(
      boolean shouldRegisterLegalProductModelChanges, EntityBundleImpl entityBundle) throws ServerStateException {
    Set<ProductModelObjectBase> entitiesToBeLocked = getProductModelEntitiesToBeLocked();
    verifyProductModelForIllegalChanges(entitiesToBeLocked);
    if (shouldRegisterLegalProductModelChanges) {
      registerLegalProductModelChanges(entitiesToBeLocked, entityBundle);
    }
  }

  /**
   * Starts from every loaded product model object and keeps only those marked as locked in
   * production.
   */
  private Set<ProductModelObjectBase> getProductModelEntitiesToBeLocked() {
    Set<ProductModelObjectBase> entitiesToBeInserted = getAllProductModelEntities();

    // PM contains Product Model classes which can't be locked and calling isLockedInProduction method on them throws null pointer exception
    // remove all product model entities which can't be locked
    for (Iterator<ProductModelObjectBase> it = entitiesToBeInserted.iterator(); it.hasNext(); ) {
      ProductModelObjectBase object = it.next();
      // Objects whose check throws NullPointerException are treated as not lockable and dropped,
      // with a line on standard error naming them.
      try {
        if (!object.isLockedInProduction()) {
          it.remove();
        }
      }
      catch (NullPointerException e) {
        System.err.println("NullPointerException on " + object.getClass() + ": " + object);
        it.remove();
      }
    }
    return entitiesToBeInserted;
  }

  /**
   * Times the check and throws after logging every failed verification. The set passed in is
   * narrowed as a side effect of verifyLockedEntities.
   */
  private void verifyProductModelForIllegalChanges(Set<ProductModelObjectBase> entitiesToBeLocked) throws ServerStateException {
    LoggerCategory.CONFIG.info("Verifying Product Model for illegal changes...");
    long t1 = System.currentTimeMillis();

    Set<PMLockedEntityVerification> verifications = verifyLockedEntities(entitiesToBeLocked);
    if (!verifications.isEmpty()) {
      LoggerCategory.CONFIG.error("");
      LoggerCategory.CONFIG.error("    Product model has been illegally modified");
      LoggerCategory.CONFIG.error("");
      for (PMLockedEntityVerification verification : verifications) {
        verification.logErrorMessages();
      }
      throw new ServerStateException(new DisplayKey("Java.ProductModel.IllegalModificationsProductModel").localize());
    }
    long t2 = System.currentTimeMillis();
    LoggerCategory.CONFIG.info("Done verifying Product Model for illegal changes. Took " + (t2 - t1) / 1000.0 + " sec.");
  }

  /**
   * Reads every stored lock row, using the global cache. Each row is verified against the loaded
   * model; failing rows are returned. For each passing row its pattern is removed from the given
   * set, so afterwards the set holds only patterns that still need a lock row.
   */
  public Set<PMLockedEntityVerification> verifyLockedEntities(Set<ProductModelObjectBase> pmEntities) {
    Query<PMLockedEntity> query = Queries.createQuery(PMLockedEntity.TYPE.get());
    IQueryBeanResult<PMLockedEntity> queryProcessor = query.select();
    queryProcessor.setCacheControl(BeanCacheControl.LOAD_USING_AND_UPDATE_GLOBAL_CACHE);
    Iterator<PMLockedEntity> iterator = queryProcessor.iterator();

    Set<PMLockedEntityVerification> errors = new HashSet<PMLockedEntityVerification>();

    while (iterator.hasNext()) {
      PMLockedEntity lockedEntity = iterator.next();

      PMLockedEntityVerification verification = com.elnovio.pc.system.internal.InternalMethods.asPMLockedEntityInternal(lockedEntity).verifyAgainstProductModel();
      if (verification.hasErrors()) {
        errors.add(verification);
      } else {
        pmEntities.remove(verification.getPattern());
      }
    }

    return errors;
  }

  /**
   * Throws when any pattern could not be locked, after logging every failure.
   */
  private void registerLegalProductModelChanges(Set<ProductModelObjectBase> entitiesToBeLocked, EntityBundleImpl entityBundle) throws ServerStateException {
    LoggerCategory.CONFIG.info("Registering Legal Product Model changes for " + entitiesToBeLocked.size() + " entities...");
    long t1 = System.currentTimeMillis();

    Set<PMLockedEntityVerification> verifications = updateLockedEntities(entitiesToBeLocked, entityBundle);
    if (!verifications.isEmpty()) {
      LoggerCategory.CONFIG.error("");
      LoggerCategory.CONFIG.error("    Product model entities cannot be locked");
      LoggerCategory.CONFIG.error("");
      for (PMLockedEntityVerification verification : verifications) {
        verification.logErrorMessages();
      }
      throw new ServerStateException(new DisplayKey("Java.ProductModel.ProductModelEntitiesLocked").localize());
    }

    long t2 = System.currentTimeMillis();
    LoggerCategory.CONFIG.info("Done Registering Legal Product Model changes. Took " + (t2 - t1) / 1000.0 + " sec. ");
  }


  /**
   * A null result from insertLockedEntityInDB counts as success; all other results are collected
   * as errors, and every entity is attempted before returning.
   */
  public Set<PMLockedEntityVerification> updateLockedEntities(Set<ProductModelObjectBase> entitiesToBeInserted, EntityBundleImpl bundle) {

    Set<PMLockedEntityVerification> errors = new HashSet<PMLockedEntityVerification>();
    for (ProductModelObjectBase pmEntity : entitiesToBeInserted) {

      PMLockedEntityVerification error = pmEntity.insertLockedEntityInDB(bundle);
      if (error != null) {
        errors.add(error);
      }
    }
    return errors;
  }


  /**
   * Reloads availability and lookup tables from the external directory on a running server. It is
   * refused during a rolling upgrade or when no populated external directory exists. Both
   * verifications run before either sync, so an invalid external model stops the reload before
   * anything is changed.
   */
  public void reloadAvailability() throws IOException {
    // Availability cannot be reloaded while a rolling upgrade is in progress
    if (new UpgradeInfoPageHelper().isRollingUpgradeInProgress()) {
      throw new ProductModelAvailabilityReloadException(
          new DisplayKey("Java.Error.AvailabilityReload.RollingUpgradeIsInProgress").localize());
    }

    File altDir = getProductModelExternalDir();
    if (altDir == null) {
      throw new ProductModelAvailabilityReloadException(
          new DisplayKey("Java.Error.AvailabilityReload.NonexistentDirectory").localize());
    }

    // Both checksums are compared with the stored values, not with the configuration directory as
    // the startup path does.
    FilesChecksum newLookupTableChecksum = calculateNewProductModelChecksum(altDir);
    FilesChecksum existingLookupTableChecksum = FilesChecksum.retrieve(LOOKUPS_CHECKSUM_PREFIX);

    FilesChecksum newAvailabilityChecksum = calculateAvailabilityChecksum(altDir);
    FilesChecksum existingAvailabilityChecksum = FilesChecksum.retrieve(AVAILABILITY_CHECKSUM_PREFIX);

    if (!newAvailabilityChecksum.equals(existingAvailabilityChecksum)) {
      verifyExternalProductModel(altDir);
    }

    if (!newLookupTableChecksum.equals(existingLookupTableChecksum)) {
      verifyExternalLookupTables(altDir);
    }

    if (!newAvailabilityChecksum.equals(existingAvailabilityChecksum)) {
      File[] filesToSync = synchronizeAvailabilityDataWithFiles(altDir, existingAvailabilityChecksum, newAvailabilityChecksum);
      // Other nodes receive the list of files that actually changed, so they can apply the same
      // groups.
      sendMessageIfNecessary(new ProductModelAvailabilityReloadMessage(filesToSync));
    }

    if (!newLookupTableChecksum.equals(existingLookupTableChecksum)) {
      // Goes through the public variant, which takes the cluster lock and notifies listeners;
      // other nodes are then told to clear their caches.
      synchronizeLookupTablesWithFiles(altDir, false);
      sendMessageIfNecessary(new ProductModelClearCachesMessage());
    }
  }

  /**
   * Activates every activatable pattern and registers locks in one transaction. Locking is still
   * skipped in dev mode or when verification is off.
   */
  @Override
  public void activateProductModelPatterns() throws IOException, TransactionException {
    runWithinTransaction(entityBundle -> {
      activateAllPatterns();
      verifyAndUpdateLockedEntitiesIfNeeded(true, entityBundle);
    });
  }

  /**
   * Forces one system table to reimport by storing a checksum that leaves out its file. The
   * general sync then sees that file as different and imports it, while the other files match and
   * are skipped.
   */
  public void reloadSystemTable(IEntityType entityIntrinsicType) throws IOException {
    // Throw out the system table checksum for this entity to force it to reload later
    File f = getSystablesDefinition().getFileForEntity(entityIntrinsicType);
    FilesChecksum hackedChecksum = calculateNewSystemTableChecksumExcluding(f);
    storeUpdatedChecksum(hackedChecksum);

    // Force the reloading of this system table by invoking the general mechanism
    synchronizeSystemTablesWithFiles();
  }

  /**
   * Collects every instance of every product model class; the set removes objects reached through
   * more than one class.
   */
  public Set<ProductModelObjectBase> getAllProductModelEntities() {
    Set<ProductModelObjectBase> allPMEntities = new HashSet<ProductModelObjectBase>();
    Set<Class> allPMClasses = (_skeletonLoader.get()).getAllProductModelClasses();

    // add all Product Model entities from PM
    for (Class pmClass : allPMClasses) {
      Collection<? extends ProductModelObjectBase> pmEntity = (_skeletonLoader.get()).getAllInstances(pmClass);
      allPMEntities.addAll(pmEntity);
    }

    return allPMEntities;
  }

  public void addProductModelElement(ProductModelObjectBase object) {
    (_skeletonLoader.get()).addProductModelElement(object);
  }

  public void removeProductModelElement(ProductModelObjectBase object) {
    (_skeletonLoader.get()).removeProductModelElement(object);
  }

  /**
   * Resolves against the configuration directory; the two-argument overload accepts another root.
   */
  @Override
  public File getLookupsFile(File productModelResource) {
    return getLookupsFile(productModelResource, ProductModelNodeLoaderImpl.getProductModelConfigDir());
  }

  /**
   * Takes the resource's name relative to the product model root and swaps ".xml" for
   * "-lookups.xml". For example "products/Auto/Auto.xml" under the given directory becomes
   * "products/Auto/Auto-lookups.xml".
   */
  public File getLookupsFile(File productModelResource, File productModelDir) {
    String patternFileName = FilesChecksum.extractFilename(productModelResource, "productmodel");
    String lookupFileName = StringUtils.removeEnd(patternFileName, ".xml") + "-lookups.xml";
    return new File(productModelDir, lookupFileName);
  }

  /**
   * Searches the whole tree recursively, unlike getLookupXMLFilesInDir. The match ignores letter
   * case, but the returned File uses the expected spelling in the matched file's directory.
   */
  public List<File> getAllLookupFiles(File productModelResource, File productModelDir) {
    String lookupFileName = StringUtils.removeEnd(productModelResource.getName(), ".xml") + "-lookups.xml";
    List<File> allLookupFilesList = new ArrayList<File>();

    // Scan the given product model dir for lookup files with the same name as the product model file
    IOFileFilter lookupFileFilter = FileFilterUtils.suffixFileFilter("-lookups.xml");
    Collection<File> lookupFiles = FileUtils.listFilesAndDirs(productModelDir, lookupFileFilter, DirectoryFileFilter.DIRECTORY);
    for (File file : lookupFiles) {
      if (file.getName().equalsIgnoreCase(lookupFileName)) {
        allLookupFilesList.add(new File(file.getParent(), lookupFileName));
      }
    }

    return allLookupFilesList;
  }

  /**
   * The consumer runs inside a bootstrap transaction tied to a fresh bundle, so work done through
   * that bundle belongs to the transaction.
   */
  private static void runWithinTransaction(ThrowingConsumer<EntityBundleImpl> bundleConsumer) throws TransactionException {
    EntityBundleImpl entityBundle = new EntityBundleImpl();
    ServerDependencies.getTransactionManager().execute(new BootstrapTransaction(() -> bundleConsumer.accept(entityBundle), entityBundle));
  }

  /**
   * Holds loaded availability scripts; clearCaches empties it and scriptChanged refreshes one
   * entry.
   */
  private ProductModelScriptManager _scriptManager = new ProductModelScriptManager();
  private boolean _verifyOnStart = true;
  private final List<IProductModelUpgradeListener> _listeners = new ArrayList<IProductModelUpgradeListener>();
  private ProductModelMode _mode;
  /**
   * Set only by start when the fingerprints differed, and never reset, so it stays true for the
   * rest of the server's life.
   */
  private boolean _wasProductModelChangedOnThisStartup = false;

  /**
   * Built at most once, under a lock, on first get(). With clustering it registers receivers for
   * the cache-clear and availability-reload messages; otherwise the value is null.
   */
  private final LockingLazyVar<ProductModelMessageTransport> _transport = new LockingLazyVar<ProductModelMessageTransport>() {
    @Override
    protected ProductModelMessageTransport init() {
      if (PLConfigParameters.ClusteringEnabled.getValue()) {
        ProductModelMessageTransport transport = new ProductModelMessageTransport(ServerDependencies.getClusterChannel());
        transport.registerReceiver(ProductModelClearCachesMessage.class, new ProductModelClearCachesReceiver());
        transport.registerReceiver(ProductModelAvailabilityReloadMessage.class, new ProductModelAvailabilityReloadReceiver());
        return transport;
      }

      return null;
    }
  };

  /**
   * The shared pattern model. It loads from files on first get(); resetProductModelData clears it,
   * and the next get() loads it again.
   */
  private final LockingLazyVar<ProductModelLoader> _skeletonLoader = new LockingLazyVar<ProductModelLoader>() {
    @Override
    protected ProductModelLoader init() {
      PCLoggerCategory.PRODUCT_MODEL.info("Starting Product Model pattern loading...");

      ProductModelLoader loader = new ProductModelLoader();
      loader.loadProductModelSkeletonFromFiles();

      PCLoggerCategory.PRODUCT_MODEL.info("Product Model pattern loading complete");

      return loader;
    }
  };

  /*package*/ static final String PM_CONFIG_FINGERPRINT_PARAMETER_NAME = "PMConfigFingerprint";


  /**
   * Accepts .xml files, which include -lookups.xml files, and any directory; every other entry is
   * rejected.
   */
  static class ProductModelOrDirectoryOnlyFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
      File theFile = new File(dir, name);
      if (FileUtil.isFile(theFile)) {
        return name.endsWith(".xml") || name.endsWith("-lookups.xml");
      } else if (theFile.isDirectory()) {
        return true;
      }
      return false;
    }
  }

  /**
   * Accepts visible regular files; used to flag stray files in the policy line and product
   * directories.
   */
  static class FileOnlyFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
      File theFile = new File(dir, name);
      return FileUtil.isFile(theFile) && ! theFile.isHidden();
    }
  }

  /**
   * Accepts subdirectories only; hidden directories pass too.
   */
  static class DirectoryFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
      File theFile = new File(dir, name);
      return theFile.isDirectory();
    }
  }
}
