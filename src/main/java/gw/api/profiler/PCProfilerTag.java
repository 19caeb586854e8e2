/*
 * Holds the fixed set of profiler tags used to label timed sections, as public static final
 * constants created once when the class is initialized. Most tags are plain ProfilerTag instances
 * that carry only a name string. The rest, including every binding tag and most quoting tags, are
 * LoggableProfilerTag instances that also carry the PCLoggingMarker constant with the same field
 * name. The constants are grouped by area: job flow, quoting, binding, validation, rating and
 * costs, RTM and calc routines, product model sync, and forms. A nested enum lists product model
 * sync kinds.
 */
package gw.api.profiler;

import gw.api.system.PCLoggingMarker;

/**
 * Definitions for Profiler Tags
 */
public final class PCProfilerTag {
  /**
   * Private and empty, so the class serves only as a holder of static constants, and nothing
   * inside it creates an instance.
   */
  private PCProfilerTag() { }

  /**
   * Each constant is built once during class initialization, in the textual order of the
   * declarations, and the same instance is shared by every caller. The string argument is the
   * tag's name, written in UpperCamelCase rather than the field's upper-snake form, e.g.
   * JOB_FIND_BASED_ON_PERIOD carries "JobFindBasedOnPeriod".
   */
  public static final ProfilerTag JOB_FIND_BASED_ON_PERIOD = new ProfilerTag("JobFindBasedOnPeriod");
  public static final ProfilerTag JOB_CREATE_DRAFT= new ProfilerTag("JobCreateDraft");
  public static final ProfilerTag JOB_COMMIT_DRAFT = new ProfilerTag("JobCommitDraft");
  public static final ProfilerTag JOB_START_PROCESS = new ProfilerTag("JobStartProcess");
  public static final ProfilerTag JOB_CLEAR_ASYNC_QUOTE_ISSUES = new ProfilerTag("JobClearAsyncQuoteIssues");
  public static final ProfilerTag JOB_PRE_QUOTE = new ProfilerTag("JobPreQuote");
  public static final ProfilerTag JOB_CHECK_CAN_QUOTE = new ProfilerTag("JobCheckCanQuote");
  public static final ProfilerTag JOB_CHECK_CAN_RATE = new ProfilerTag("JobCheckCanRate");
  public static final ProfilerTag JOB_CHECK_CAN_POSTRATINGQUOTE = new ProfilerTag("JobCheckCanPostRatingQuote");
  /**
   * The only job tag built as a LoggableProfilerTag, paired with the PCLoggingMarker constant of
   * the same name. Because the field is typed ProfilerTag, callers see no difference in type and
   * can pass it wherever a plain tag is expected.
   */
  public static final ProfilerTag JOB_REQUEST_QUOTE = new LoggableProfilerTag("JobRequestQuote", PCLoggingMarker.JOB_REQUEST_QUOTE);
  public static final ProfilerTag JOB_REQUEST_RATE = new ProfilerTag("JobRequestRate");

  // Quoting
  public static final ProfilerTag QUOTE_SYNC = new LoggableProfilerTag("QuoteSync", PCLoggingMarker.QUOTE_SYNC);
  /**
   * Most quoting tags pair a LoggableProfilerTag with the identically named PCLoggingMarker
   * constant, so adding a loggable tag here also needs that marker constant to exist, or this
   * class fails to compile.
   */
  public static final ProfilerTag QUOTE_VALIDATE = new LoggableProfilerTag("QuoteValidate", PCLoggingMarker.QUOTE_VALIDATE);
  public static final ProfilerTag REMOVE_UNUSED_LOCATIONS = new LoggableProfilerTag("RemoveUnusedLocations", PCLoggingMarker.REMOVE_UNUSED_LOCATIONS);
  public static final ProfilerTag QUOTE_MERGE = new LoggableProfilerTag("QuoteMerge", PCLoggingMarker.QUOTE_MERGE);
  public static final ProfilerTag QUOTE_SEGMENTATION = new LoggableProfilerTag("QuoteSegmentation", PCLoggingMarker.QUOTE_SEGMENTATION);;
  public static final ProfilerTag QUOTE_CHECK_UW_ISSUES = new LoggableProfilerTag("QuoteCheckUWIssues", PCLoggingMarker.QUOTE_CHECK_UW_ISSUES);
  /**
   * RATE_CHECK_UW_ISSUES is a plain ProfilerTag with no marker, while its Quote counterpart is
   * loggable; the RateFinish, RateHandleResponse and PostRatingQuote tags below follow the same
   * plain pattern.
   */
  public static final ProfilerTag RATE_CHECK_UW_ISSUES = new ProfilerTag("RateCheckUWIssues");
  public static final ProfilerTag QUOTE_PREPARE_ACCOUNT_SYNCABLES = new LoggableProfilerTag("QuotePrepareAccountSyncables", PCLoggingMarker.QUOTE_PREPARE_ACCOUNT_SYNCABLES);
  public static final ProfilerTag QUOTE_REMOVE_WORKSHEETS = new LoggableProfilerTag("QuoteRemoveWorksheets", PCLoggingMarker.QUOTE_REMOVE_WORKSHEETS);
  public static final ProfilerTag QUOTE_RATE_PERIOD = new LoggableProfilerTag("QuoteRatePeriod", PCLoggingMarker.QUOTE_RATE_PERIOD);
  public static final ProfilerTag QUOTE_CALC_TRANSACTIONS = new LoggableProfilerTag("QuoteCalcTransactions", PCLoggingMarker.QUOTE_CALC_TRANSACTIONS);
  public static final ProfilerTag QUOTE_INFER_FORMS = new LoggableProfilerTag("QuoteInferForms", PCLoggingMarker.QUOTE_INFER_FORMS);
  public static final ProfilerTag QUOTE_DENORM_FINANCIALS = new LoggableProfilerTag("QuoteDenormFinancials", PCLoggingMarker.QUOTE_DENORM_FINANCIALS);
  public static final ProfilerTag QUOTE_FINISH = new LoggableProfilerTag("QuoteFinish", PCLoggingMarker.QUOTE_FINISH);
  public static final ProfilerTag RATE_FINISH= new ProfilerTag("RateFinish");
  public static final ProfilerTag POST_RATING_QUOTE_FINISH= new ProfilerTag("PostRatingQuoteFinish");
  public static final ProfilerTag QUOTE_HANDLE_RESPONSE = new LoggableProfilerTag("QuoteHandleResponse", PCLoggingMarker.QUOTE_HANDLE_RESPONSE);
  public static final ProfilerTag RATE_HANDLE_RESPONSE = new ProfilerTag("RateHandleResponse");
  public static final ProfilerTag POST_RATING_QUOTE_HANDLE_RESPONSE = new ProfilerTag("PostRatingQuoteHandleResponse");
  public static final ProfilerTag QUOTE_HANDLE_REINSURANCE = new LoggableProfilerTag("QuoteHandleReinsurance", PCLoggingMarker.QUOTE_HANDLE_REINSURANCE);
  public static final ProfilerTag QUOTE_SETPAYMENTINFO = new LoggableProfilerTag("QuoteSetPaymentInfo", PCLoggingMarker.QUOTE_SETPAYMENTINFO);
  /**
   * The field names abbreviate to DIST_, but the name carried by each tag is the long form
   * beginning with "Distributed".
   */
  public static final ProfilerTag DIST_QUOTE_SEND_DATA = new ProfilerTag("DistributedQuoteSendData");
  public static final ProfilerTag DIST_QUOTE_GET_ACCOUNT = new ProfilerTag("DistributedQuoteGetAccount");

  // Binding
  public static final ProfilerTag BIND_CHECK_CAN_BIND = new LoggableProfilerTag("BindCheckCanBind", PCLoggingMarker.BIND_CHECK_CAN_BIND);
  /**
   * Every binding tag is loggable, each paired with the PCLoggingMarker constant that has the same
   * field name.
   */
  public static final ProfilerTag BIND_VALIDATE = new LoggableProfilerTag("BindValidate", PCLoggingMarker.BIND_VALIDATE);
  public static final ProfilerTag BIND_CHECK_UW_ISSUES = new LoggableProfilerTag("BindCheckUwIssues", PCLoggingMarker.BIND_CHECK_UW_ISSUES);
  public static final ProfilerTag BIND_PREPARE_ACCOUNT_SYNCABLES = new LoggableProfilerTag("BindPrepareAccountSyncables", PCLoggingMarker.BIND_PREPARE_ACCOUNT_SYNCABLES);
  public static final ProfilerTag BIND_CHECK_CAN_FINISH = new LoggableProfilerTag("BindCheckCanFinish", PCLoggingMarker.BIND_CHECK_CAN_FINISH);
  public static final ProfilerTag BIND_START = new LoggableProfilerTag("BindStart", PCLoggingMarker.BIND_START);
  public static final ProfilerTag BIND_FINISH = new LoggableProfilerTag("BindFinish", PCLoggingMarker.BIND_FINISH);
  public static final ProfilerTag BIND_INFER_FORMS = new LoggableProfilerTag("BindInferForms", PCLoggingMarker.BIND_INFER_FORMS);
  public static final ProfilerTag BIND_FINISH_ISSUANCE = new LoggableProfilerTag("BindFinishIssuance", PCLoggingMarker.BIND_FINISH_ISSUANCE);
  public static final ProfilerTag BIND_HOLD_ISSUANCE = new LoggableProfilerTag("BindHoldIssuance", PCLoggingMarker.BIND_HOLD_ISSUANCE);
  public static final ProfilerTag BIND_DECLINE = new LoggableProfilerTag("BindDecline", PCLoggingMarker.BIND_DECLINE);


  // Validation
  public static final ProfilerTag VALIDATE = new ProfilerTag("Validate");
  /**
   * Validation tags are plain ProfilerTags. VALIDATE_PERIOD is a separate instance from
   * QUOTE_VALIDATE, BIND_VALIDATE and RATE_VALIDATE, so each one is labelled under its own name.
   */
  public static final ProfilerTag VALIDATE_PERIOD = new ProfilerTag("ValidatePeriod");

  // Generic
  public static final ProfilerTag RATE_PERIOD = new ProfilerTag("RatePeriod");
  /**
   * Rating tags carry only a name. RATE_PERIOD ("RatePeriod") is a distinct instance from
   * QUOTE_RATE_PERIOD ("QuoteRatePeriod"), so the two steps get different labels.
   */
  public static final ProfilerTag RATE_IN_PARALLEL = new ProfilerTag("RateInParallel");
  public static final ProfilerTag RATE_CP_LOCATION = new ProfilerTag("RateCPLocation");
  public static final ProfilerTag GET_CP_BUILDING_RATE_BOOK = new ProfilerTag("GetCPBuildingRateBook");
  public static final ProfilerTag RATE_CP_BUILDING = new ProfilerTag("RateCPBuilding");
  public static final ProfilerTag RATE_LINE = new ProfilerTag("RateLine");
  public static final ProfilerTag RATE_SLICES = new ProfilerTag("RateSlices");
  public static final ProfilerTag RATE_MERGE = new ProfilerTag("RateMerge");
  public static final ProfilerTag RATE_PRORATE = new ProfilerTag("RateProrate");
  public static final ProfilerTag RATE_WINDOW = new ProfilerTag("RateWindow");
  public static final ProfilerTag RATE_ATTACH_COSTS = new ProfilerTag("RateAttachCosts");
  public static final ProfilerTag RATE_VALIDATE = new ProfilerTag("RateValidate");
  /**
   * Cost tags use a Cost prefix in both the field and the name string, e.g. COST_INIT_BASE carries
   * "CostInitBase".
   */
  public static final ProfilerTag COST_PRELOAD = new ProfilerTag("CostPreload");
  public static final ProfilerTag COST_KEEP_CHANGED = new ProfilerTag("CostKeepChanged");
  public static final ProfilerTag COST_GET_OR_CREATE = new ProfilerTag("CostGetOrCreate");
  public static final ProfilerTag COST_INIT_BASE = new ProfilerTag("CostInitBase");
  public static final ProfilerTag COST_INIT_SUBTYPE = new ProfilerTag("CostInitSubtype");
  public static final ProfilerTag COST_WORKSHEET = new ProfilerTag("CostWorksheet");
  public static final ProfilerTag COST_REMOVE_UNUSED = new ProfilerTag("CostRemoveUnused");

  // RTM
  public static final ProfilerTag RTM_LOOKUP = new ProfilerTag("RTMLookup");
  /**
   * RTM tags keep the RTM prefix in both the field name and the tag name string.
   */
  public static final ProfilerTag RTM_CACHE_MISS_HANDLER = new ProfilerTag("RTMCacheMissHandler");
  public static final ProfilerTag RTM_INDEX = new ProfilerTag("RTMIndex");
  public static final ProfilerTag RTM_INDEX_FILTER = new ProfilerTag("RTMIndexFilter");
  public static final ProfilerTag RTM_INDEX_COMPOSITE_KEY_MATCH = new ProfilerTag("RTMIndexCompositeKeyMatch");

  /**
   * CALC_ROUTINE_EXEC_SETUP and CALC_ROUTINE_EXEC_RUN are separate tags next to CALC_ROUTINE_EXEC.
   * Nothing in this class nests them, so any nesting comes from the order in which callers push
   * frames.
   */
  public static final ProfilerTag CALC_ROUTINE_PARSE = new ProfilerTag("CalcRoutineParse");
  public static final ProfilerTag CALC_ROUTINE_EXEC = new ProfilerTag("CalcRoutineExec");
  public static final ProfilerTag CALC_ROUTINE_EXEC_SETUP = new ProfilerTag("CalcRoutineExecSetup");
  public static final ProfilerTag CALC_ROUTINE_EXEC_RUN = new ProfilerTag("CalcRoutineExecRun");

  // Misc
  public static final ProfilerTag CREATE_RATE_TABLE_DEFINITION_CACHE_STATE = new ProfilerTag("CreateRateTableDefinitionCacheState");

  // Product Model Sync
  public enum ProductModelSyncType {
    /**
     * ProductModelSyncType lists twelve sync kinds as a nested enum with no fields or methods. Its
     * declaration order sets each value's ordinal, so inserting a value mid-list shifts the
     * ordinals of the values after it.
     */
    Coverage,
    Condition,
    Exclusion,
    CovTerm,
    Modifier,
    RateFactor,
    QuestionSet,
    PolicyLine,
    PolicyTerm,
    Offering,
    Branch,
    ForceSyncOffering
  }

  /**
   * Product model tags come after the enum in the source but are still plain static constants
   * initialized with the class. PARALLEL_PRODUCT_MODEL_SYNC and PRODUCT_MODEL_SYNC are separate
   * tags.
   */
  public static final ProfilerTag PARALLEL_PRODUCT_MODEL_SYNC = new ProfilerTag("ParallelProductModelSync");
  public static final ProfilerTag PRODUCT_MODEL_SYNC = new ProfilerTag("ProductModelSync");
  public static final ProfilerTag PRODUCT_MODEL_SCRIPT = new ProfilerTag("ProductModelScript");
  public static final ProfilerTag PRODUCT_MODEL_AVAILABILITY_CACHE = new ProfilerTag("ProductModelAvailabilityCache");
  public static final ProfilerTag PRODUCT_MODEL_RELATIONSHIP_CACHE = new ProfilerTag("ProductModelRelationshipCache");
  public static final ProfilerTag PRODUCT_MODEL_VALIDATE = new ProfilerTag("ProductModelValidate");
  public static final ProfilerTag PRODUCT_MODEL_FIX_ISSUES = new ProfilerTag("ProductModelFixIssues");

  // Forms
  public static final ProfilerTag SIDE_BY_SIDE = new ProfilerTag("SideBySide");
  /**
   * Form tags are plain ProfilerTags, and none of them carries a logging marker.
   */
  public static final ProfilerTag SYNC_COMPUTED_VALUES = new ProfilerTag("SyncComputedValues");
  public static final ProfilerTag FORM_FIND_PATTERNS = new ProfilerTag("FormFindPatterns");
  public static final ProfilerTag FORM_PROCESS_PATTERNS = new ProfilerTag("FormProcessPatterns");
  public static final ProfilerTag FORM_CALC_GROUP = new ProfilerTag("FormCalcGroup");
  public static final ProfilerTag FORM_PROCESS_GROUP = new ProfilerTag("FormProcessGroup");
  public static final ProfilerTag FORM_PROCESS_PATTERN = new ProfilerTag("FormProcessPattern");
  public static final ProfilerTag FORM_DATA_LOOKUP_DATES = new ProfilerTag("FormDataLookupDates");
  public static final ProfilerTag FORM_DATA_AVAILABLE_STATES = new ProfilerTag("FormDataAvailableStates");
  public static final ProfilerTag FORM_APPLY_REPLACEMENTS = new ProfilerTag("FormApplyReplacements");
  public static final ProfilerTag FORM_MULTIPLES = new ProfilerTag("FormMultiples");
  public static final ProfilerTag FORM_DATA_POPULATE = new ProfilerTag("FormDataPopulate");
  /**
   * The last constant initialized, so a tag added below it is created after all the others during
   * class initialization.
   */
  public static final ProfilerTag FORM_NUMBER_ENDORSEMENTS = new ProfilerTag("FormNumberEndorsements");

}
