/*
 * Holds one process-wide set of services, looked up by static getters and installed by static
 * setters. Most pairs store and read their object on a single shared instance, keyed by the Class
 * literal named in the call. A few getters read from PLDependencies and cast the result to a
 * narrower type. The organization finder is both read and written there. A separate initializing
 * flag is set and cleared by the protected start/stop pair and read by isInitializing.
 */
package com.elnovio.pc.system.dependency;

import com.elnovio.pc.domain.account.AccountFinder;
import com.elnovio.pc.domain.activity.ActivityFinder;
import com.elnovio.pc.domain.activity.ActivityPatternCache;
import com.elnovio.pc.domain.archive.Archiver;
import com.elnovio.pc.domain.bizrules.impl.UnmappedUWIssueBatchProcessStartupLauncher;
import com.elnovio.pc.domain.community.PCGroupFinder;
import com.elnovio.pc.domain.community.PCOrganizationFinder;
import com.elnovio.pc.domain.community.UWIssueTypeCache;
import com.elnovio.pc.domain.document.DocumentFinder;
import com.elnovio.pc.domain.form.CustomFormInferenceCache;
import com.elnovio.pc.domain.form.FormPatternCache;
import com.elnovio.pc.domain.form.FormPatternFinder;
import com.elnovio.pc.domain.job.FixJobGroupOnMovedPoliciesBatchProcessStartupLauncher;
import com.elnovio.pc.domain.job.JobFinder;
import com.elnovio.pc.domain.job.LetterFinder;
import com.elnovio.pc.domain.job.NonRenewalExplanationPatternFinder;
import com.elnovio.pc.domain.note.NoteFinder;
import com.elnovio.pc.domain.personaldata.purge.PersonalDataPurger;
import com.elnovio.pc.domain.policy.UWCompanyFinder;
import com.elnovio.pc.domain.policyhold.PolicyHoldFinder;
import com.elnovio.pc.domain.product.IndustryCodeFinder;
import com.elnovio.pc.domain.product.ProducerCodeFinder;
import com.elnovio.pc.domain.product.VehicleClassCodeCache;
import com.elnovio.pc.domain.productmodel.ProductModel;
import com.elnovio.pc.domain.productmodel.impl.upgrade.ProductModelUpgradeUtil;
import com.elnovio.pc.domain.purge.Purger;
import com.elnovio.pc.domain.reinsurance.RIProgramCache;
import com.elnovio.pc.domain.reinsurance.RIProgramFinder;
import com.elnovio.pc.integration.config.IntegrationConfigurationProvider;
import com.elnovio.pc.system.integration.messaging.dispatch.PCMessagingHelper;
import com.elnovio.pc.system.locale.ProductModelDisplayKeys;
import com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManager;
import com.elnovio.pc.system.security.UserProducerCodePermissionCache;
import com.elnovio.pc.system.statesets.StateSets;
import com.elnovio.pc.system.statistics.StatsCache;
import com.elnovio.pl.system.dependency.PLDependencies;

import gw.api.domain.policy.PolicyFinder;
import gw.api.rating.cache.RateBookCache;
import gw.api.rating.cache.RateTableDefinitionCache;
import gw.pl.util.internal.AllDependenciesState;
import gw.pl.util.internal.DependenciesBase;

public class PCDependencies extends DependenciesBase {

  static {
    // Java runs static initializers in textual order, so this registration happens before the
    // INSTANCE field below is assigned. Any code reached from here that reads INSTANCE would see
    // null. Moving the field above this block would reverse that order.
    AllDependenciesState.registryDependenciesClass(PCDependencies.class);
  }

  /**
   * Every static accessor in the class goes through this one object, so all callers in the process
   * share the same stored services and the same initializing flag.
   */
  private static final PCDependencies INSTANCE = new PCDependencies();

  /**
   * Reads back the flag that startInitializing and stopInitializing write on the shared instance.
   * It is public so any caller can check it, while only subclasses and this package can change it.
   */
  public static boolean isInitializing() {
    return INSTANCE.getInitializing();
  }

  /**
   * Pairs with stopInitializing. Between the two calls, isInitializing reports the value set here,
   * for every caller in the process.
   */
  protected static void startInitializing() {
    INSTANCE.setInitializing(true);
  }

  /**
   * Clears the flag set by startInitializing. If a start is not followed by this call,
   * isInitializing keeps reporting true.
   */
  protected static void stopInitializing() {
    INSTANCE.setInitializing(false);
  }

  /**
   * Clear all dependencies.
   */
  public static synchronized void clear() {
    // Locks on PCDependencies.class, and this is the only synchronized method shown. The getters
    // and setters take no lock, so they are not held off while the clear runs.
    INSTANCE.clearDependencies();
  }

  public static RIProgramFinder getRIProgramFinder() {
    // The key is the Class literal written in the call, not the runtime class of the stored value.
    // A subclass instance stored by the setter is therefore still found here under
    // RIProgramFinder.class.
    return INSTANCE.getDependency(RIProgramFinder.class);
  }

  public static void setRIProgramFinder(RIProgramFinder RIProgramFinder) {
    INSTANCE.setDependency(RIProgramFinder.class, RIProgramFinder);
  }

  public static AccountFinder getAccountFinder() {
    return INSTANCE.getDependency(AccountFinder.class);
  }

  public static void setAccountFinder(AccountFinder accountFinder) {
    INSTANCE.setDependency(AccountFinder.class, accountFinder);
  }

  public static ActivityFinder getActivityFinder() {
    // There is no matching setter in this class; the value comes from PLDependencies. The downcast
    // throws ClassCastException if the object registered there is not a PC ActivityFinder.
    return (ActivityFinder) PLDependencies.getActivityFinder();
  }

  public static Archiver getArchiver() {
    return INSTANCE.getDependency(Archiver.class);
  }

  public static void setArchiver(Archiver archiver) {
    INSTANCE.setDependency(Archiver.class, archiver);
  }

  public static Purger getPurger(){
    return INSTANCE.getDependency(Purger.class);
  }

  public static void setPurger(Purger purger){
    INSTANCE.setDependency(Purger.class, purger);
  }

  public static PersonalDataPurger getPersonalDataPurger(){
    return INSTANCE.getDependency(PersonalDataPurger.class);
  }

  public static void setPersonalDataPurger(PersonalDataPurger purger){
    INSTANCE.setDependency(PersonalDataPurger.class, purger);
  }

  public static DocumentFinder getDocumentFinder() {
    // Read from PLDependencies and cast, like the activity finder. A DocumentFinder of any other
    // type stored there makes this cast fail at run time.
    return (DocumentFinder) PLDependencies.getDocumentFinder();
  }

  public static FormPatternFinder getFormPatternFinder() {
    return INSTANCE.getDependency(FormPatternFinder.class);
  }

  public static void setFormPatternFinder(FormPatternFinder formPatternFinder) {
    INSTANCE.setDependency(FormPatternFinder.class, formPatternFinder);
  }

  public static FormPatternCache getFormPatternCache() {
    return INSTANCE.getDependency(FormPatternCache.class);
  }

  public static void setFormPatternCache(FormPatternCache formPatternCache) {
    INSTANCE.setDependency(FormPatternCache.class, formPatternCache);
  }

  public static void setIntegrationConfigurationCache(IntegrationConfigurationProvider integrationConfigurationCache ) {
    // The method names say Cache, but the key is IntegrationConfigurationProvider.class. The
    // setter and getter agree on that key, so a value set here is the one read back by
    // getIntegrationConfigurationCache.
    INSTANCE.setDependency(IntegrationConfigurationProvider.class, integrationConfigurationCache );
  }

  public static IntegrationConfigurationProvider getIntegrationConfigurationCache() {
    return INSTANCE.getDependency(IntegrationConfigurationProvider.class);
  }

  public static CustomFormInferenceCache getCustomFormInferenceCache() {
    return INSTANCE.getDependency(CustomFormInferenceCache.class);
  }

  public static void setCustomFormInferenceCache(CustomFormInferenceCache customFormInferenceCache) {
    INSTANCE.setDependency(CustomFormInferenceCache.class, customFormInferenceCache);
  }

  public static PolicyHoldFinder getPolicyHoldFinder() {
    return INSTANCE.getDependency(PolicyHoldFinder.class);
  }

  public static void setPolicyHoldFinder(PolicyHoldFinder policyHoldFinder) {
    INSTANCE.setDependency(PolicyHoldFinder.class, policyHoldFinder);
  }

  public static IndustryCodeFinder getIndustryCodeFinder() {
    return INSTANCE.getDependency(IndustryCodeFinder.class);
  }

  public static void setIndustryCodeFinder(IndustryCodeFinder industryCodeFinder) {
    INSTANCE.setDependency(IndustryCodeFinder.class, industryCodeFinder);
  }

  public static JobFinder getJobFinder() {
    return INSTANCE.getDependency(JobFinder.class);
  }

  public static void setJobFinder(JobFinder jobFinder) {
    INSTANCE.setDependency(JobFinder.class, jobFinder);
  }

  public static LetterFinder getLetterFinder() {
    return INSTANCE.getDependency(LetterFinder.class);
  }

  public static void setLetterFinder(LetterFinder letterFinder) {
    INSTANCE.setDependency(LetterFinder.class, letterFinder);
  }

  public static PCMessagingHelper getMessagingHelper() {
    // The messaging helper lives in PLDependencies. This getter only narrows it to
    // PCMessagingHelper and throws ClassCastException if another helper type was registered there.
    return (PCMessagingHelper) PLDependencies.getMessagingHelper();
  }

  public static NoteFinder getNoteFinder() {
    return INSTANCE.getDependency(NoteFinder.class);
  }

  public static void setNoteFinder(NoteFinder noteFinder) {
    INSTANCE.setDependency(NoteFinder.class, noteFinder);
  }

  public static PCOrganizationFinder getOrganizationFinder() {
    // Reads the finder from PLDependencies rather than from the local instance, so a value stored
    // under PCOrganizationFinder.class on INSTANCE would never be seen here.
    return (PCOrganizationFinder) PLDependencies.getOrganizationFinder();
  }

  public static void setOrganizationFinder(PCOrganizationFinder organizationFinder) {
    // Writes through to PLDependencies, the same place the getter reads. Because the parameter
    // type is PCOrganizationFinder, a value set through this method always passes the getter's
    // cast. A value set directly on PLDependencies may not.
    PLDependencies.setOrganizationFinder(organizationFinder);
  }
  
  public static PolicyFinder getPolicyFinder() {
    // Stored under the library PolicyFinder type itself, so code that calls this getter and code
    // that calls the setter must both use this exact interface as the key.
    return INSTANCE.getDependency(PolicyFinder.class);
  }

  public static void setPolicyFinder(PolicyFinder policyFinder) {
    INSTANCE.setDependency(PolicyFinder.class, policyFinder);
  }

  public static ProducerCodeFinder getProducerCodeFinder() {
    return INSTANCE.getDependency(ProducerCodeFinder.class);
  }

  public static void setProducerCodeFinder(ProducerCodeFinder producerCodeFinder) {
    INSTANCE.setDependency(ProducerCodeFinder.class, producerCodeFinder);
  }

  public static ProductModel getProductModel() {
    return INSTANCE.getDependency(ProductModel.class);
  }

  public static void setProductModel(ProductModel productModel) {
    INSTANCE.setDependency(ProductModel.class, productModel);
  }

  public static StateSets getStateSets() {
    return INSTANCE.getDependency(StateSets.class);
  }

  public static void setStateSets(StateSets stateSets) {
    INSTANCE.setDependency(StateSets.class, stateSets);
  }

  public static StatsCache getStatisticsCache() {
    // The accessor names say statistics, but the key is StatsCache.class. Code outside that looks
    // up StatsCache directly on the base registry would reach the same entry.
    return INSTANCE.getDependency(StatsCache.class);
  }

  public static void setStatisticsCache(StatsCache _statsCache) {
    INSTANCE.setDependency(StatsCache.class, _statsCache);
  }

  public static UWCompanyFinder getUWCompanyFinder() {
    return INSTANCE.getDependency(UWCompanyFinder.class);
  }

  public static void setUWCompanyFinder(UWCompanyFinder uwCompanyFinder) {
    INSTANCE.setDependency(UWCompanyFinder.class, uwCompanyFinder);
  }

  public static VehicleClassCodeCache getVehicleClassCodeCache() {
    return INSTANCE.getDependency(VehicleClassCodeCache.class);
  }

  public static void setVehicleClassCodeCache(VehicleClassCodeCache vehicleClassCodeCache) {
    INSTANCE.setDependency(VehicleClassCodeCache.class, vehicleClassCodeCache);
  }

  public static NonRenewalExplanationPatternFinder getNonRenewalExplanationPatternFinder() {
    return INSTANCE.getDependency(NonRenewalExplanationPatternFinder.class);
  }

  public static void setNonRenewalExplanationPatternFinder(NonRenewalExplanationPatternFinder nonRenewalExplanationPatternFinder) {
    INSTANCE.setDependency(NonRenewalExplanationPatternFinder.class, nonRenewalExplanationPatternFinder);
  }

  public static UserProducerCodePermissionCache getUserProducerCodePermissionCache() {
    // Keyed by UserProducerCodePermissionCache.class. The getter only returns what the matching
    // setter stored on the shared instance; nothing here builds or refreshes the cache.
    return INSTANCE.getDependency(UserProducerCodePermissionCache.class);
  }

  public static void setUserProducerCodePermissionCache(UserProducerCodePermissionCache userProducerCodePermissionCache) {
    INSTANCE.setDependency(UserProducerCodePermissionCache.class, userProducerCodePermissionCache);
  }

  public static ActivityPatternCache getActivityPatternCache() {
    return INSTANCE.getDependency(ActivityPatternCache.class);
  }

  public static void setActivityPatternCache(ActivityPatternCache activityPatternCache) {
    INSTANCE.setDependency(ActivityPatternCache.class, activityPatternCache);
  }

  public static UWIssueTypeCache getUWIssueTypeCache() {
    return INSTANCE.getDependency(UWIssueTypeCache.class);
  }

  public static void setUWIssueTypeCache(UWIssueTypeCache _uwIssueTypeCache) {
    INSTANCE.setDependency(UWIssueTypeCache.class, _uwIssueTypeCache);
  }

  public static AvailabilityLookupTableManager getAvailabilityLookupTableManager() {
    // Keyed by AvailabilityLookupTableManager.class, which is also the setter's parameter type.
    // Any subclass instance passed to the setter is returned here under that key.
    return INSTANCE.getDependency(AvailabilityLookupTableManager.class);
  }

  public static void setAvailabilityLookupTableManager(AvailabilityLookupTableManager lookupTableManager) {
    INSTANCE.setDependency(AvailabilityLookupTableManager.class, lookupTableManager);
  }

  public static ProductModelDisplayKeys getProductModelDisplayKeys() {
    return INSTANCE.getDependency(ProductModelDisplayKeys.class);
  }

  public static void setProductModelDisplayKeys(ProductModelDisplayKeys displayKeys) {
    INSTANCE.setDependency(ProductModelDisplayKeys.class, displayKeys);
  }

  public static PCGroupFinder getPCGroupFinder() {
    return INSTANCE.getDependency(PCGroupFinder.class);
  }

  public static void setPCGroupFinder(PCGroupFinder groupFinder) {
    INSTANCE.setDependency(PCGroupFinder.class, groupFinder);
  }

  public static RateTableDefinitionCache getRateTableDefinitionCache() {
    // Both rating caches are keyed by library types. Swapping one in a test through the setter
    // changes what every later caller of this getter receives.
    return INSTANCE.getDependency(RateTableDefinitionCache.class);
  }

  public static void setRateTableDefinitionCache(RateTableDefinitionCache cache) {
    INSTANCE.setDependency(RateTableDefinitionCache.class, cache);
  }

  public static RateBookCache getRateBookCache() {
    // Same pattern as the rate table cache: get and set share RateBookCache.class as the key on
    // the shared instance.
    return INSTANCE.getDependency(RateBookCache.class);
  }

  public static void setRateBookCache(RateBookCache cache) {
    INSTANCE.setDependency(RateBookCache.class, cache);
  }

  public static RIProgramCache getRIProgramCache() {
    return INSTANCE.getDependency(RIProgramCache.class);
  }

  public static void setRIProgramCache(RIProgramCache cache) {
    INSTANCE.setDependency(RIProgramCache.class, cache);
  }

  public static UnmappedUWIssueBatchProcessStartupLauncher getUWRulesForUWIssueTypes(){
    // The method name differs from the stored type. The key is
    // UnmappedUWIssueBatchProcessStartupLauncher.class, and the setter below writes under the same
    // key, so renaming either method alone leaves the pairing intact.
    return INSTANCE.getDependency(UnmappedUWIssueBatchProcessStartupLauncher.class);
  }

  public static void setUWRulesForUWIssueTypes(UnmappedUWIssueBatchProcessStartupLauncher unmappedUWIssueBatchProcessStartupLauncher) {
    INSTANCE.setDependency(UnmappedUWIssueBatchProcessStartupLauncher.class, unmappedUWIssueBatchProcessStartupLauncher);
  }

  public static ProductModelUpgradeUtil getProductModelUpgradeUtil() {
    // Keyed by ProductModelUpgradeUtil.class on the shared instance. Like the other local entries,
    // it is subject to clear().
    return INSTANCE.getDependency(ProductModelUpgradeUtil.class);
  }

  public static void setProductModelUpgradeUtil(ProductModelUpgradeUtil productModelUpgradeUtil) {
    INSTANCE.setDependency(ProductModelUpgradeUtil.class, productModelUpgradeUtil);
  }

  public static FixJobGroupOnMovedPoliciesBatchProcessStartupLauncher getFixJobGroupOnMovedPoliciesBatchProcessLauncher() {
    // The getter name drops "Startup", but the key is the full
    // FixJobGroupOnMovedPoliciesBatchProcessStartupLauncher class. The setter below uses the same
    // literal.
    return INSTANCE.getDependency(FixJobGroupOnMovedPoliciesBatchProcessStartupLauncher.class);
  }

  public static void setFixJobGroupOnMovedPoliciesBatchProcessLauncher(
      FixJobGroupOnMovedPoliciesBatchProcessStartupLauncher fixJobGroupOnMovedPoliciesBatchProcessLauncher) {
    // Stores the launcher under the same Class literal the getter reads. Passing null here hands
    // whatever the base class does with a null value to every later caller of the getter.
    INSTANCE.setDependency(FixJobGroupOnMovedPoliciesBatchProcessStartupLauncher.class,
        fixJobGroupOnMovedPoliciesBatchProcessLauncher);
  }
}
