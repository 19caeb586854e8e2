/*
 * Defines the application's configuration parameter keys as static fields of one class. Each field
 * is built by a ParameterKey subtype constructor that receives the shared _allKeys map, the
 * parameter's name and a boolean flag, usually followed by a default value and, for many integer
 * keys, two bound arguments that match their documented ranges. The fields are created in textual
 * order during class initialization. So the map has to exist before the first key, and the static
 * block that hands the two heat-map keys to HeatMapContentHandler has to follow them. RIModuleOn
 * and RatingModuleOn turn package-private string keys into booleans, and getAllKeys exposes the
 * shared map.
 */
package gw.api.system;

import com.elnovio.heatmap.HeatMapContentHandler;

import gw.lang.PublishInGosu;
import gw.util.CiHashMap;

import java.util.Map;

/**
 * Holds no instance state; every member is static, so the class is used through its fields and
 * static methods, and loading it runs every key constructor and the heat-map registration exactly
 * once.
 */
@PublishInGosu
public class PCConfigParameters {

  /**
   * Shared map passed as the first argument to every key constructor below. It must stay declared
   * above them, because static field initializers run top to bottom and a later declaration would
   * still be null when those constructors run. It is not final, and getAllKeys returns this same
   * object rather than a copy.
   */
  private static Map<String, ParameterKey> _allKeys = new CiHashMap<String, ParameterKey>();

  /**
   * must be greater or equal to 0
   */
  public static final IntegerParameterKey ClusteringProductModelUpdateMaxRetries =
          new IntegerParameterKey(_allKeys, "ClusteringProductModelUpdateMaxRetries", false, 25, 0, Integer.MAX_VALUE);

  /**
   * must be greater than 0
   */
  public static final IntegerParameterKey ClusteringProductModelUpdateRetryTimeout =
          new IntegerParameterKey(_allKeys, "ClusteringProductModelUpdateRetryTimeout", false, 5000, 1, Integer.MAX_VALUE);

  /**
   * must be greater than 0
   */
  public static final IntegerParameterKey ClusteringProductModelUpdateSleepTimeCeiling =
          new IntegerParameterKey(_allKeys, "ClusteringProductModelUpdateSleepTimeCeiling", false, 50000, 1, Integer.MAX_VALUE);

  /**
   * Package-private, so code outside gw.api.system reads this setting through RIModuleOn rather
   * than the raw string; its default is the string "false", not a boolean.
   */
  static final StringParameterKey EnableReinsuranceModule =
          new StringParameterKey(_allKeys, "EnableReinsuranceModule", false, "false");

  /**
   * Derives an on/off answer from the string key above instead of reading a boolean key.
   */
  public static boolean RIModuleOn()
  {
    // Uses String.equals, so the match is exact and case-sensitive: only the configured value
    // "2211" turns the module on, while the default "false" or any other text, including "true",
    // yields false.
    return EnableReinsuranceModule.getValue().equals("2211");
  }

  public static final BooleanParameterKey ReinsuranceCedeAgainstCharged =
          new BooleanParameterKey(_allKeys, "ReinsuranceCedeAgainstCharged", false, false);

  /**
   * must be at least 10000
   */
  public static final IntegerParameterKey ReinsuranceVersionListCacheSize =
          new IntegerParameterKey(_allKeys, "ReinsuranceVersionListCacheSize", false, 10000, 10000, null);

  /**
   * Same pattern as EnableReinsuranceModule: a package-private string with default "false", meant
   * to be read through RatingModuleOn.
   */
  static final StringParameterKey EnableRatingModule =
          new StringParameterKey(_allKeys, "EnableRatingModule", false, "false");

  public static boolean RatingModuleOn() {
    // Exact match against "2810"; for example a value of "true" or the default "false" returns
    // false, so setting this like a boolean never enables rating.
    return EnableRatingModule.getValue().equals("2810");
  }

  public static final BooleanParameterKey RateTableCompactData =
          new BooleanParameterKey(_allKeys, "RateTableCompactData", false, true);

  /**
   * Built with only a name, flag and default, with no bound arguments, unlike the keys below whose
   * two extra arguments match their documented ranges; 100 here and 300 for PolicySearchMaxResult
   * are plain defaults.
   */
  public static final IntegerParameterKey MaxContactSearchResults =
          new IntegerParameterKey(_allKeys, "MaxContactSearchResults", false, 100);

  public static final IntegerParameterKey PolicySearchMaxResult =
          new IntegerParameterKey(_allKeys, "PolicySearchMaxResult", false, 300);
  /**
   * must be greater than 999
   */
  public static final IntegerParameterKey MinimumPolicyCreationYear =
          new IntegerParameterKey(_allKeys, "MinimumPolicyCreationYear", false, 1000, 1000, null);
  /**
   * must be greater than or equal to 0
   */
  public static final IntegerParameterKey MaximumPolicyCreationYearDelta =
          new IntegerParameterKey(_allKeys, "MaximumPolicyCreationYearDelta", false, 1, 0, null);

  /**
   * must be greater than or equal to 0
   */
  public static final IntegerParameterKey OpenPolicyThresholdDays =
          new IntegerParameterKey(_allKeys, "OpenPolicyThresholdDays", false, 1, 0, null).withDynamic();

  /**
   * must be greater than or equal to 0
   */
  public static final IntegerParameterKey BoundPolicyThresholdDays =
          new IntegerParameterKey(_allKeys, "BoundPolicyThresholdDays", false, 14, 0, null).withDynamic();

  /**
   * must be greater than or equal to 0
   */
  public static final IntegerParameterKey ClosedPolicyThresholdDays =
          new IntegerParameterKey(_allKeys, "ClosedPolicyThresholdDays", false, 14, 0, null).withDynamic();

  /**
   * The archive, prune and purge day counts from here on mostly pass 0 and null as the last two
   * arguments, the same pair used by the keys documented as "greater than or equal to 0"; null
   * sits where no upper limit is documented.
   */
  public static final IntegerParameterKey ArchivePolicyTermDays =
          new IntegerParameterKey(_allKeys, "ArchivePolicyTermDays", false, 366, 0, null);

  public static final IntegerParameterKey ArchiveDefaultRecheckDays =
          new IntegerParameterKey(_allKeys, "ArchiveDefaultRecheckDays", false, 30, 0, null);

  /**
   * Both this window and ArchiveDaysRetrievedBeforeArchive default to 90 days with the same 0
   * floor.
   */
  public static final IntegerParameterKey ArchiveRecentJobCompletionDays =
          new IntegerParameterKey(_allKeys, "ArchiveRecentJobCompletionDays", false, 90, 0, null);
  public static final IntegerParameterKey ArchiveDaysRetrievedBeforeArchive =
            new IntegerParameterKey(_allKeys, "ArchiveDaysRetrievedBeforeArchive", false, 90, 0, null);

  public static final BooleanParameterKey BillingSystemArchiveEnabled =
            new BooleanParameterKey(_allKeys, "BillingSystemArchiveEnabled", false, false);

  /**
   * Passes null for both bound arguments and has a negative default of -9999, so it does not
   * follow the 0-floored pattern of the surrounding day counts.
   */
  public static final IntegerParameterKey BillingSystemArchivePolicyPeriodDays =
            new IntegerParameterKey(_allKeys, "BillingSystemArchivePolicyPeriodDays", false, -9999, null, null);

  public static final IntegerParameterKey KeepPurgedRootsForDays =
            new IntegerParameterKey(_allKeys, "KeepPurgedRootsForDays", false, 180, 0, null);

  public static final BooleanParameterKey PruneAndPurgeJobsEnabled =
            new BooleanParameterKey(_allKeys, "PruneAndPurgeJobsEnabled", false, false);

  public static final BooleanParameterKey PurgeOrphanedPolicyPeriodsEnabled =
            new BooleanParameterKey(_allKeys, "PurgeOrphanedPolicyPeriodsEnabled", false, false);

  public static final IntegerParameterKey PruneVersionsDefaultRecheckDays =
          new IntegerParameterKey(_allKeys, "PruneVersionsDefaultRecheckDays", false, 30, 0, null);

  public static final IntegerParameterKey PruneVersionsPolicyTermDays =
          new IntegerParameterKey(_allKeys,  "PruneVersionsPolicyTermDays", false, 30, 0, null);

  public static final BooleanParameterKey PruneVersionsPolicyTermDaysCheckDisabled =
          new BooleanParameterKey(_allKeys,  "PruneVersionsPolicyTermDaysCheckDisabled", false, false);

  public static final IntegerParameterKey PruneVersionsRecentJobCompletionDays =
          new IntegerParameterKey(_allKeys, "PruneVersionsRecentJobCompletionDays", false, 210, 0, null);

  public static final IntegerParameterKey PurgeJobsDefaultRecheckDays =
          new IntegerParameterKey(_allKeys, "PurgeJobsDefaultRecheckDays", false, 30, 0, null);

  /**
   * Takes a seventh argument, false, that the otherwise identical PruneVersionsPolicyTermDays does
   * not; both default to 30 with a floor of 0.
   */
  public static final IntegerParameterKey PurgeJobsPolicyTermDays =
          new IntegerParameterKey(_allKeys, "PurgeJobsPolicyTermDays", false, 30, 0, null, false);

  public static final BooleanParameterKey PurgeJobsPolicyTermDaysCheckDisabled =
          new BooleanParameterKey(_allKeys,  "PurgeJobsPolicyTermDaysCheckDisabled", false, false);

  public static final IntegerParameterKey PurgeJobsRecentJobCompletionDays =
          new IntegerParameterKey(_allKeys, "PurgeJobsRecentJobCompletionDays", false, 210, 0, null);
  
  public static final BooleanParameterKey PurgeTemporaryPolicyPeriodsEnabled =
          new BooleanParameterKey(_allKeys, "PurgeTemporaryPolicyPeriodsEnabled", false, false);

  public static final IntegerParameterKey PurgeTemporaryPolicyPeriodsAfterDays =
          new IntegerParameterKey(_allKeys, "PurgeTemporaryPolicyPeriodsAfterDays", false, 14, 0, null);

  /**
   * No bound arguments here or in PurgeRiskAssessmentTempStoreDays, unlike the purge day counts
   * above that pass 0 and null.
   */
  public static final IntegerParameterKey RatingWorksheetContainerAgeForPurging =
          new IntegerParameterKey(_allKeys, "RatingWorksheetContainerAgeForPurging", false, 90);

  public static final IntegerParameterKey PurgeRiskAssessmentTempStoreDays =
          new IntegerParameterKey(_allKeys, "PurgeRiskAssessmentTempStoreDays", false, 30);

  public static final BooleanParameterKey PurgeWorksheetsEnabled =
            new BooleanParameterKey(_allKeys, "PurgeWorksheetsEnabled", false, false);

  public static final BooleanParameterKey PurgeRateBookExportResultEnabled =
            new BooleanParameterKey(_allKeys, "PurgeRateBookExportResultEnabled", false, true);

  public static final IntegerParameterKey RateBookExportResultAgeForPurging =
          new IntegerParameterKey(_allKeys, "RateBookExportResultAgeForPurging", false, 60);
  
  public static final IntegerParameterKey RenewalProcessLeadTime =
            new IntegerParameterKey(_allKeys, "RenewalProcessLeadTime", false, 165);

  /**
   * The three statistics window sizes default to 0, 0 and -1 and pass no bound arguments at all.
   */
  public static final IntegerParameterKey ActivityStatisticsWindowSize =
          new IntegerParameterKey(_allKeys, "ActivityStatisticsWindowSize", false, 0);
  public static final IntegerParameterKey SubmissionsStatisticsWindowSize =
          new IntegerParameterKey(_allKeys, "SubmissionsStatisticsWindowSize", false, 0);
  public static final IntegerParameterKey RenewalsStatisticsWindowSize =
          new IntegerParameterKey(_allKeys, "RenewalsStatisticsWindowSize", false, -1);

  public static final IntegerParameterKey TeamScreenTabVisibilityRowCountCutoff =
          new IntegerParameterKey(_allKeys, "TeamScreenTabVisibilityRowCountCutoff", false, 1);

  public static final IntegerParameterKey JobExpirationEffDateThreshold =
          new IntegerParameterKey(_allKeys, "JobExpirationEffDateThreshold", false, 7);

  /**
   * Defaults to -1 with no bound arguments, whereas JobExpirationEffDateThreshold above defaults
   * to 7.
   */
  public static final IntegerParameterKey JobExpirationCreateDateThreshold =
          new IntegerParameterKey(_allKeys, "JobExpirationCreateDateThreshold", false, -1);

  /**
   * Of the nine JobExpireCheck flags, only JobExpireCheckSubmission defaults to true; the other
   * eight default to false.
   */
  public static final BooleanParameterKey JobExpireCheckAudit =
          new BooleanParameterKey(_allKeys, "JobExpireCheckAudit", false, false);
  public static final BooleanParameterKey JobExpireCheckCancellation =
          new BooleanParameterKey(_allKeys, "JobExpireCheckCancellation", false, false);
  public static final BooleanParameterKey JobExpireCheckIssuance =
          new BooleanParameterKey(_allKeys, "JobExpireCheckIssuance", false, false);
  public static final BooleanParameterKey JobExpireCheckPolicyChange =
          new BooleanParameterKey(_allKeys, "JobExpireCheckPolicyChange", false, false);
  public static final BooleanParameterKey JobExpireCheckReinstatement =
          new BooleanParameterKey(_allKeys, "JobExpireCheckReinstatement", false, false);
  public static final BooleanParameterKey JobExpireCheckRenewal =
          new BooleanParameterKey(_allKeys, "JobExpireCheckRenewal", false, false);
  public static final BooleanParameterKey JobExpireCheckRewrite =
          new BooleanParameterKey(_allKeys, "JobExpireCheckRewrite", false, false);
  public static final BooleanParameterKey JobExpireCheckSubmission =
          new BooleanParameterKey(_allKeys, "JobExpireCheckSubmission", false, true);
  public static final BooleanParameterKey JobExpireCheckTestJob =
          new BooleanParameterKey(_allKeys, "JobExpireCheckTestJob", false, false);

  public static final BooleanParameterKey SideBySideQuoteBlockedByWarnings =
          new BooleanParameterKey(_allKeys, "SideBySideQuoteBlockedByWarnings", false, true);

  /**
   * Defaults to 0 with no bounds, like ActivityStatisticsWindowSize. The quote limits that follow
   * instead pass 1 and null, matching their "greater than 0" comments, and the recent-item limits
   * pass 1 and 10.
   */
  public static final IntegerParameterKey OtherWorkOrdersStatisticsWindowSize =
          new IntegerParameterKey(_allKeys, "OtherWorkOrdersStatisticsWindowSize", false, 0);
  /**
   * must be greater than 0
   */
  public static final IntegerParameterKey RenewalMaxQuotes =
          new IntegerParameterKey(_allKeys, "RenewalMaxQuotes", false, 3, 1, null);
  /**
   * must be greater than 0
   */
  public static final IntegerParameterKey RenewalMaxSideBySideQuotes =
          new IntegerParameterKey(_allKeys, "RenewalMaxSideBySideQuotes", false, 4, 1, null);
  /**
   * must be greater than 0
   */
  public static final IntegerParameterKey RewriteMaxQuotes =
          new IntegerParameterKey(_allKeys, "RewriteMaxQuotes", false, 3, 1, null);
  /**
   * must be greater than 0
   */
  public static final IntegerParameterKey RewriteMaxSideBySideQuotes =
          new IntegerParameterKey(_allKeys, "RewriteMaxSideBySideQuotes", false, 4, 1, null);
  /**
   * must be greater than 0
   */
  public static final IntegerParameterKey SubmissionMaxQuotes =
          new IntegerParameterKey(_allKeys, "SubmissionMaxQuotes", false, 3, 1, null);
  /**
   * must be greater than 0
   */
  public static final IntegerParameterKey SubmissionMaxSideBySideQuotes =
          new IntegerParameterKey(_allKeys, "SubmissionMaxSideBySideQuotes", false, 4, 1, null);
  /**
   * must be greater than 0
   */
  public static final IntegerParameterKey PolicyChangeMaxQuotes =
          new IntegerParameterKey(_allKeys, "PolicyChangeMaxQuotes", false, 3, 1, null);

  /**
   * must be greater than 0
   */
  public static final IntegerParameterKey AccountsWithdrawnAfterMonths =
          new IntegerParameterKey(_allKeys, "AccountsWithdrawnAfterMonths", false, 37, 1, null);

  /**
   * must be greater than 0
   */
  public static final IntegerParameterKey PolicyChangeMaxSideBySideQuotes =
          new IntegerParameterKey(_allKeys, "PolicyChangeMaxSideBySideQuotes", false, 4, 1, null);

  /**
  * Maximum number of threads used for parallel quoting operations.
  * Must be greater than 0.
  * */
  public static final IntegerParameterKey MaxParallelQuotingThreads =
      new IntegerParameterKey(_allKeys, "MaxParallelQuotingThreads", false, 3, 1, null);

  /**
   * must be greater than 0 and less than or equal to 10
   */
  public static final IntegerParameterKey MaxRecentAccounts =
          new IntegerParameterKey(_allKeys, "MaxRecentAccounts", false, 5, 1, 10);

  /**
   * must be greater than 0 and less than or equal to 10
   */
  public static final IntegerParameterKey MaxRecentPoliciesAndJobs =
          new IntegerParameterKey(_allKeys, "MaxRecentPoliciesAndJobs", false, 5, 1, 10);

  /**
   * must be greater than 0 and less than or equal to 10
   */
  public static final IntegerParameterKey MaxRecentContacts =
          new IntegerParameterKey(_allKeys, "MaxRecentContacts", false, 5, 1, 10);

  /**
   * Plain default of 20 with no bound arguments, unlike the recent-item limits just above that are
   * held to 1 through 10.
   */
  public static final IntegerParameterKey MaxSubmissionsToCreate =
          new IntegerParameterKey(_allKeys, "MaxSubmissionsToCreate", false, 20);

  /**
   * Passes true as the third argument, as the integration URL, Spotlight and later feature keys
   * do, with the empty string as its default.
   */
  public static final StringParameterKey InitialSampleDataSet =
          new StringParameterKey(_allKeys, "InitialSampleDataSet", true, "");

  /**
   * Defaults to 86400 with no bound arguments; IntegrationCacheMaxDuration below uses the same
   * default.
   */
  public static final IntegerParameterKey PatternCacheMaxDuration =
          new IntegerParameterKey(_allKeys, "PatternCacheMaxDuration", false, 86400);

  public static final IntegerParameterKey IntegrationCacheMaxDuration =
          new IntegerParameterKey(_allKeys, "IntegrationCacheMaxDuration", false, 86400);

  public static final StringParameterKey DefaultDiffDateFormat =
          new StringParameterKey(_allKeys, "DefaultDiffDateFormat", false, "short");

  /**
   * must be a positive number (greater than or equal to 1)
   */
  public static final IntegerParameterKey DefaultProximitySearchRadius =
          new IntegerParameterKey(_allKeys, "DefaultProximitySearchRadius", false, 1, 1, Integer.MAX_VALUE);
  
  /**
   * Declared through its own key type, UnitOfDistanceParameterKey, with a string default of "Mile"
   * rather than a typed value.
   */
  public static final UnitOfDistanceParameterKey DefaultProximitySearchUnitOfDistance =
          new UnitOfDistanceParameterKey(_allKeys, "DefaultProximitySearchUnitOfDistance", false, "Mile");

  /**
   * RTMCacheMaxDuration and RIProgramCacheMaxDuration both default to 600 with no bounds, against
   * 86400 for the two cache durations above.
   */
  public static final IntegerParameterKey RTMCacheMaxDuration =
          new IntegerParameterKey(_allKeys, "RTMCacheMaxDuration", false, 600);

  public static final IntegerParameterKey RIProgramCacheMaxDuration =
          new IntegerParameterKey(_allKeys, "RIProgramCacheMaxDuration", false, 600);
  
  /**
   * Defaults to 90 with no bound arguments, unlike the 0-floored day counts earlier in the class.
   */
  public static final IntegerParameterKey KeepCompletedMessagesForDays = 
          new IntegerParameterKey(_allKeys, "KeepCompletedMessagesForDays", false, 90);
  
  /**
   * The only key in this class chained with withRequired(); its default is 1000.
   */
  public static final IntegerParameterKey AvailabilityContextCacheSize =
          new IntegerParameterKey(_allKeys, "AvailabilityContextCacheSize", false, 1000).withRequired();

  /**
   * Passes null as its default argument, so no directory value is supplied by this declaration.
   */
  public static final ProductModelDirectoryParameterKey ExternalProductModelDirectory =
          new ProductModelDirectoryParameterKey(_allKeys, "ExternalProductModelDirectory", false, null);

  public static final BooleanParameterKey StrictProductModelIdUniquenessChecking =
            new BooleanParameterKey(_allKeys, "StrictProductModelIdUniquenessChecking", false, true);
  
  /**
   * Six-argument form with null in the fourth and fifth positions and false in the sixth, chained
   * with nullOK(). It has the same shape as the two heat-map keys except that its third argument
   * is true.
   */
  public static final StringParameterKey AllowSchedulesWithMultipleLinkedClauses =
				  new StringParameterKey(_allKeys, "AllowSchedulesWithMultipleLinkedClauses", true, null, null, false).nullOK();

  /**
   * Built with no default at all and chained with nullOK(); BillingSystemURL, PaymentSystemURL and
   * BillingNumAccountWarningThreshold follow the same pattern.
   */
  public static final StringParameterKey ClaimSystemURL =
          new StringParameterKey(_allKeys, "ClaimSystemURL", true).nullOK();

  public static final StringParameterKey BillingSystemURL =
          new StringParameterKey(_allKeys, "BillingSystemURL", true).nullOK();

  public static final StringParameterKey PaymentSystemURL =
          new StringParameterKey(_allKeys, "PaymentSystemURL", true).nullOK();

  public static final IntegerParameterKey BillingNumAccountWarningThreshold =
          new IntegerParameterKey(_allKeys, "BillingNumAccountWarningThreshold", true).nullOK();

  /**
   * Of these four Disable flags, only DisableIndexFastFullScanForJobSearch defaults to false; the
   * three policy-search ones default to true.
   */
  public static final BooleanParameterKey DisableIndexFastFullScanForPolicySearch =
            new BooleanParameterKey(_allKeys, "DisableIndexFastFullScanForPolicySearch", false, true);

  public static final BooleanParameterKey DisableIndexFastFullScanForJobSearch =
            new BooleanParameterKey(_allKeys, "DisableIndexFastFullScanForJobSearch", false, false);

  public static final BooleanParameterKey DisableHashJoinPolicySearch =
            new BooleanParameterKey(_allKeys, "DisableHashJoinPolicySearch", false, true);

  public static final BooleanParameterKey DisableSortMergeJoinPolicySearch =
            new BooleanParameterKey(_allKeys, "DisableSortMergeJoinPolicySearch", false, true);

  public static final IntegerParameterKey SearchActivityThresholdDays =
          new IntegerParameterKey(_allKeys, "SearchActivityThresholdDays", false, 366, 0, null);

  /**
   * Declared before the static block below, which reads this field and HeatMapCredential. Moving
   * either declaration after that block would hand null to HeatMapContentHandler, since static
   * initializers run in source order.
   */
  public static final StringParameterKey HeatMapServiceTemplate =
            new StringParameterKey(_allKeys, "HeatMapServiceTemplate", false, null, null, false).nullOK();
  public static final StringParameterKey HeatMapCredential =
            new StringParameterKey(_allKeys, "HeatMapCredential", false, null, null, false).nullOK();
  static {
    // Runs once during class initialization and passes the key objects themselves, not values read
    // from them with getValue(). An exception thrown here would make initialization of this whole
    // class fail, so none of its keys would be usable.
    HeatMapContentHandler.setConfigParameters(HeatMapServiceTemplate, HeatMapCredential);
  }

  /**
   * If the number of rows in a system-level table goes over this limit, the rate
   * table manager will normalize the table immediately when it is first imported,
   * instead of leaving it denormalized until the table is edited using the editor.
   */
  public static final IntegerParameterKey RateTableManagementNormalizationRowThreshold =
          new IntegerParameterKey(_allKeys, "RateTableManagementNormalizationRowThreshold", false, 1000).withDynamic();

  /**
   * If the number of rows in a system-level table or account-specific table goes over
   * this limit, the rate table manager will disable the normalization setting for the
   * table and warn that it will not be able to edit the table using the Rate Table
   * Manager.
   */
  public static final IntegerParameterKey RateTableManagementNormalizationRowLimit =
          new IntegerParameterKey(_allKeys, "RateTableManagementNormalizationRowLimit", false, 5000).withDynamic();

  /**
   * Rate tables with row counts smaller than this will not be indexed when responding to matching queries
   */
  public static final IntegerParameterKey SmallRateTableRowLimit =
          new IntegerParameterKey(_allKeys, "SmallRateTableRowLimit", false).withDynamic();

  /**
   * Defaults to 150, unlike SmallRateTableRowLimit just above, which is built without any default;
   * both are chained with withDynamic(), as are the two rate-table thresholds before them.
   */
  public static final IntegerParameterKey RateRoutineIndexingThreshold =
          new IntegerParameterKey(_allKeys, "RateRoutineIndexingThreshold", false, 150).withDynamic();

  /**
   * The four Spotlight URL keys pass only a name and true, with no default, and unlike
   * ClaimSystemURL they are not chained with nullOK().
   */
  public static final StringParameterKey SpotlightLoginURL =
          new StringParameterKey(_allKeys, "SpotlightLoginURL", true);
  public static final StringParameterKey SpotlightRiskAssessmentServiceURL =
          new StringParameterKey(_allKeys, "SpotlightRiskAssessmentServiceURL", true);
  public static final StringParameterKey SpotlightInteractiveServiceURL =
          new StringParameterKey(_allKeys, "SpotlightInteractiveServiceURL", true);
  public static final StringParameterKey SpotlightThumbnailMapURL =
          new StringParameterKey(_allKeys, "SpotlightThumbnailMapURL", true);

  /**
   * All four risk-assessment flags pass true both as the third argument and as the default.
   */
  public static final BooleanParameterKey RiskAssessmentIntegrationEnabled =
          new BooleanParameterKey(_allKeys, "RiskAssessmentIntegrationEnabled", true, true);
  public static final BooleanParameterKey RiskAssessmentThumbnailMapEnabled =
          new BooleanParameterKey(_allKeys, "RiskAssessmentThumbnailMapEnabled", true, true);
  public static final BooleanParameterKey SingleLocationRiskAssessmentEnabled =
          new BooleanParameterKey(_allKeys, "SingleLocationRiskAssessmentEnabled", true, true);
  public static final BooleanParameterKey MultipleLocationRiskAssessmentEnabled =
          new BooleanParameterKey(_allKeys, "MultipleLocationRiskAssessmentEnabled", true, true);

  /**
   * The HVQ keys default to false, false and 100; MaxHVQSearchResults has no bound arguments, like
   * MaxContactSearchResults.
   */
  public static final BooleanParameterKey HVQServer =
          new BooleanParameterKey(_allKeys, "HVQServer", true, false);
  public static final BooleanParameterKey HVQEnabled =
          new BooleanParameterKey(_allKeys, "HVQEnabled", true, false);
  public static final IntegerParameterKey MaxHVQSearchResults =
          new IntegerParameterKey(_allKeys, "MaxHVQSearchResults", true, 100);

  /**
   * Asynchronous quoting defaults to off, while both two-step quoting flags default to on.
   */
  public static final BooleanParameterKey AsynchronousQuotingEnabled =
          new BooleanParameterKey(_allKeys, "AsynchronousQuotingEnabled", true, false);
  public static final BooleanParameterKey TwoStepQuotingEnabled =
          new BooleanParameterKey(_allKeys, "TwoStepQuotingEnabled", true, true);
  public static final BooleanParameterKey SideBySideTwoStepQuotingEnabled =
          new BooleanParameterKey(_allKeys, "SideBySideTwoStepQuotingEnabled", true, true);

  public static final BooleanParameterKey DocumentProductionIntegrationEnabled =
          new BooleanParameterKey(_allKeys, "DocumentProductionIntegrationEnabled", true, false);
  /**
   * Empty-string default; DocumentProductionIntegrationEnabled just above defaults to false.
   */
  public static final StringParameterKey DocumentProductionBindingType =
          new StringParameterKey(_allKeys, "DocumentProductionBindingType", true, "");

  // These parameters work with the product model syncer to sync offerings, rating routines, and table imports on a clause in parallel
  public static final BooleanParameterKey ParallelizedProductModelSyncEnabled =
          new BooleanParameterKey(_allKeys, "ParallelizedProductModelSyncEnabled", true, false).withDynamic();
  /**
   * Bounded to 1 through 32767 with a default of 4, whereas MaxRatingThreadPoolSize below passes
   * null in place of an upper bound.
   */
  public static final IntegerParameterKey MaxProductModelSyncThreadPoolSize =
          new IntegerParameterKey(_allKeys, "MaxProductModelSyncThreadPoolSize", false, 4, 1, 32767).withDynamic();
  /**
   * Minimum of 1, default 25 and no upper bound; like the other parallel-sync keys it is chained
   * with withDynamic().
   */
  public static final IntegerParameterKey MinNumberOfCoverablesToParallelizeProductModelSync =
          new IntegerParameterKey(_allKeys, "MinNumberOfCoverablesToParallelizeProductModelSync", false, 25, 1, null).withDynamic();
  /**
   * The lower bound here is -1 rather than 0, so -1 lies inside the accepted range along with the
   * default of 250; ParallelRatingTimeoutPerCoverable below uses the same -1 floor with a default
   * of 20000.
   */
  public static final IntegerParameterKey ParallelProductModelSyncTimeoutPerCoverable =
          new IntegerParameterKey(_allKeys, "ParallelProductModelSyncTimeoutPerCoverable", false, 250, -1, null).withDynamic();

  // These parameters work with the rating engine to rate flat offerings in parallel
  public static final BooleanParameterKey ParallelizedRatingEnabled =
          new BooleanParameterKey(_allKeys, "ParallelizedRatingEnabled", true, false).withDynamic();
  /**
   * Same default of 4 and minimum of 1 as the sync pool size, but with no upper bound.
   */
  public static final IntegerParameterKey MaxRatingThreadPoolSize =
          new IntegerParameterKey(_allKeys, "MaxRatingThreadPoolSize", false, 4, 1, null).withDynamic();
  public static final IntegerParameterKey ParallelRatingTimeoutPerCoverable =
          new IntegerParameterKey(_allKeys, "ParallelRatingTimeoutPerCoverable", false, 20000, -1, null).withDynamic();

  // This parameter controls whether or not a per policy period, in-memory coverable cache is enabled.
  public static final BooleanParameterKey CoverableCacheEnabled =
          new BooleanParameterKey(_allKeys, "CoverableCacheEnabled", true, false);

  // Sets whether we use the reference date or the effective date / expiration date while initializing the product model MBS cache
  public static final BooleanParameterKey UsePolicyPeriodReferenceDateForOfferingAvailability =
          new BooleanParameterKey(_allKeys, "UsePolicyPeriodReferenceDateForOfferingAvailability", false, false);

  // Whether or not to load the system table information onto a cache for faster synchronization (by dropping in-memory system tables)
  public static final BooleanParameterKey PreloadSystemTableToCacheForFasterSynchronization =
          new BooleanParameterKey(_allKeys, "PreloadSystemTableToCacheForFasterSynchronization", true, true);

  /**
  * Amount of time (in minutes) to keep an entry in the availability context cache. Must be greater than 0; cannot exceed one week.
  */
  public static final IntegerParameterKey AvailabilityContextCacheEntryExpirationTime = new IntegerParameterKey(_allKeys, "AvailabilityContextCacheEntryExpirationTime",
          true, 1440 /* 24 hours */ , 1, 1440 * 7 /* One week */, false);

  /**
   * Sets the time (in days) canceled activities are retained in the dashboard. It must be greater than or equal to 0.
   */
  public static final IntegerParameterKey CanceledActivityRetentionWindow =
          new IntegerParameterKey(_allKeys, "CanceledActivityRetentionWindow", false, 30, 0, null);

  //enable the parallel rating feature for CP/DTO products
  public static final BooleanParameterKey EnableCPDTOParallelRating =
          new BooleanParameterKey(_allKeys, "EnableCPDTOParallelRating", false, false).withDynamic();

  //use this property to enable customized billing solution. (example: invoice amount is dynamically determined, new billing call back during idle period)
  public static final BooleanParameterKey EnableCustomBilling =
          new BooleanParameterKey(_allKeys, "EnableCustomBilling", false, false);

  /**
   * Seven-argument form with bounds 1 and 100, a default of 10 and a trailing false.
   * AvailabilityContextCacheEntryExpirationTime uses the same shape, with bounds 1 and 1440 * 7,
   * which works out to 10080 minutes.
   */
  public static final IntegerParameterKey ProductModelClassCacheConcurrencyLevel =
          new IntegerParameterKey(_allKeys, "ProductModelClassCacheConcurrencyLevel", true, 10, 1, 100, false);

  // ExecuteRateRoutinesViaClass is used to invoke rate routines using the class when the rate routine results do not need to be stored in a cache.
  public static final BooleanParameterKey ExecuteRateRoutinesViaClass =
          new BooleanParameterKey(_allKeys, "ExecuteRateRoutinesViaClass", false, false);

  public static final BooleanParameterKey AllowStartupInDevelopmentModeWithDomainGraphErrors =
          new BooleanParameterKey(_allKeys, "AllowStartupInDevelopmentModeWithDomainGraphErrors", false, false);

  /**
   * Returns the live _allKeys map itself, so changes a caller makes through it are seen by every
   * later caller. When another class calls this method, Java first finishes initializing this
   * class, so every key declared above has been constructed by then.
   */
  public static Map<String, ParameterKey> getAllKeys() {
    return _allKeys;
  }
}
