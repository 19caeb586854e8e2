/*
 * Declares the product's named SLF4J loggers as static fields. Each one is built by the inherited
 * createLogger, either from a single name or from a parent category plus a leaf name. All fields
 * are set during class initialization in the order written, so load() exists only to force that
 * initialization early. Leaf names come either from string literals or from the package-less short
 * name of a plugin, process or UI class, so renaming such a class also renames its logger.
 */
package gw.api.system;

import com.elnovio.pc.domain.job.TeamScreensProcess;
import com.elnovio.pc.system.statistics.StatsCache;
import com.elnovio.pc.web.job.wizard.JobWizard;

import gw.api.web.job.JobWizardHelper;
import gw.plugin.billing.IBillingSummaryPlugin;
import gw.plugin.etlprodmodloader.IETLProductModelLoaderPlugin;
import gw.plugin.jobnumbergen.IJobNumberGenPlugin;
import gw.plugin.policynumgen.IPolicyNumGenPlugin;
import gw.plugin.reinsurance.IReinsuranceCedingPlugin;
import gw.plugin.reinsurance.IReinsurancePlugin;

import org.apache.commons.lang.ClassUtils;
import org.slf4j.Logger;

public class PCLoggerCategory extends PLLoggerCategory {
  // This method will trigger the static initializers of this class when called
  public static void load() {
    // Do nothing.
  }

  /**
   * ClassUtils.getShortClassName drops the package, so this leaf is "IBillingSummaryPlugin".
   * PLUGIN is not declared in this class, so it is the parent category inherited from the
   * superclass.
   */
  public static final Logger BILLING_SUMMARY_PLUGIN = createLogger(PCLoggerCategory.PLUGIN, ClassUtils.getShortClassName(IBillingSummaryPlugin.class));
  public static final Logger ETL_PRODMODLOADER_PLUGIN = createLogger(PCLoggerCategory.PLUGIN, ClassUtils.getShortClassName(IETLProductModelLoaderPlugin.class));
  /**
   * Uses the one-argument createLogger with no parent category, unlike the plugin loggers around
   * it.
   */
  public static final Logger BILLING_SYSTEM_PLUGIN = createLogger("BillingIntegration");
  public static final Logger JOB_NUMBER_GEN_PLUGIN = createLogger(PCLoggerCategory.PLUGIN, ClassUtils.getShortClassName(IJobNumberGenPlugin.class));
  public static final Logger POLICY_NUM_GEN_PLUGIN = createLogger(PCLoggerCategory.PLUGIN, ClassUtils.getShortClassName(IPolicyNumGenPlugin.class));
  public static final Logger REINSURANCE_PLUGIN = createLogger(PCLoggerCategory.PLUGIN, ClassUtils.getShortClassName(IReinsurancePlugin.class));
  public static final Logger REINSURANCE_CEDING_PLUGIN = createLogger(PCLoggerCategory.PLUGIN, ClassUtils.getShortClassName(IReinsuranceCedingPlugin.class));
  public static final Logger SOLR_INDEXING = createLogger(PCLoggerCategory.PLUGIN, "SolrIndexing");
  /**
   * Uses the same leaf name "RiskAssessment" as RISK_ASSESSMENT further down, but that one is
   * given WORK_QUEUE as its parent instead of PLUGIN.
   */
  public static final Logger RISK_ASSESSMENT_PLUGIN = createLogger(PCLoggerCategory.PLUGIN, "RiskAssessment");

  public static final Logger REINSURANCE_API = createLogger(PCLoggerCategory.API, "Reinsurance");
  public static final Logger CLAIMINTEGRATION_API = createLogger(PCLoggerCategory.API, "ClaimIntegration");

  public static final Logger PRODUCT_MODEL = createLogger(PCLoggerCategory.CONFIG, "ProductModel");

  /**
   * PCLoggerCategory.X and PLLoggerCategory.X name the same inherited constant wherever X is not
   * declared in this class (SERVER_BATCHPROCESS, APPLICATION, UI, SERVER, ARCHIVING, CONFIG, API,
   * PLUGIN, WORK_QUEUE), so the mix of qualifiers has no effect.
   */
  public static final Logger STATISTICS_BATCH_PROCESS = createLogger(PLLoggerCategory.SERVER_BATCHPROCESS, ClassUtils.getShortClassName(TeamScreensProcess.class));

  public static final Logger TEAM_STATISTICS = createLogger(PCLoggerCategory.APPLICATION, ClassUtils.getShortClassName(StatsCache.class));

  public static final Logger JOB_WIZARD = createLogger(PLLoggerCategory.UI, ClassUtils.getShortClassName(JobWizard.class));
  public static final Logger JOB_WIZARD_HELPER = createLogger(PLLoggerCategory.UI, ClassUtils.getShortClassName(JobWizardHelper.class));

  public static final Logger JOB_PROCESS = createLogger(PLLoggerCategory.APPLICATION, "JobProcess");
  public static final Logger FINANCIALS = createLogger(PLLoggerCategory.APPLICATION, "Financials");
  public static final Logger FORMS = createLogger(PLLoggerCategory.APPLICATION, "Forms");
  public static final Logger POLICY_HOLDS = createLogger(PLLoggerCategory.APPLICATION, "PolicyHolds");
  public static final Logger SAMPLE_DATA = createLogger(PLLoggerCategory.SERVER, "SampleData");
  public static final Logger LOCATIONS = createLogger(PLLoggerCategory.APPLICATION, "Locations");
  public static final Logger SEARCH= createLogger(PLLoggerCategory.APPLICATION, "Search");

  public static final Logger DIFF = createLogger(PCLoggerCategory.CONFIG, "Diff");
  public static final Logger MATCH = createLogger(PCLoggerCategory.CONFIG, "Match");
  public static final Logger SXS = createLogger(PCLoggerCategory.CONFIG, "Side-by-Side");

  public static final Logger ACCOUNT_API = createLogger(PCLoggerCategory.API, "AccountAPI");
  public static final Logger CONTACT_API = createLogger(PCLoggerCategory.API, "ContactAPI");
  public static final Logger CONTACT_SYSTEM = createLogger("ContactSystem");
  public static final Logger ADDRESS_API = createLogger(PCLoggerCategory.API, "AddressAPI");
  public static final Logger CANCELLATION_API = createLogger(PCLoggerCategory.API, "CancellationAPI");

  public static final Logger ARCHIVE_PERIOD_DETAIL= createLogger(PLLoggerCategory.ARCHIVING, "ArchivePeriodDetail");
  public static final Logger PURGE_PERIOD_DETAIL= createLogger(PLLoggerCategory.ARCHIVING, "PurgePeriodDetail");
  public static final Logger PURGE_BATCH_PROCESS= createLogger(PLLoggerCategory.ARCHIVING, "PurgeBatchProcess");

  public static final Logger MVR= createLogger(PCLoggerCategory.APPLICATION, "MVR");

  public static final Logger BILLING = createLogger(PCLoggerCategory.APPLICATION, "Billing");
  public static final Logger RATING = createLogger(PCLoggerCategory.APPLICATION, "Rating");
  /**
   * PCLoggerCategory.RATING here is the RATING logger declared just above, which hides any
   * inherited member of that name, so these four loggers use it as their parent. It must stay
   * declared before them: static fields initialize in order, and a qualified forward reference
   * would read null.
   */
  public static final Logger RATEFLOW = createLogger(PCLoggerCategory.RATING, "Rateflow");
  public static final Logger RTM = createLogger(PCLoggerCategory.RATING, "RateTableManagement");
  public static final Logger EXPORT = createLogger(PCLoggerCategory.RATING, "Export");
  public static final Logger PARALLELIZATION = createLogger(PCLoggerCategory.RATING, "Parallelization");

  public static final Logger QUOTING = createLogger(PCLoggerCategory.APPLICATION, "Quoting");
  public static final Logger COVERABLE_CACHE = createLogger(PCLoggerCategory.APPLICATION, "CoverableCache");

  /**
   * MVR_WORKFLOW's leaf name is just "Workflow", so its field name and leaf name differ.
   */
  public static final Logger MVR_WORKFLOW = createLogger(PCLoggerCategory.WORK_QUEUE, "Workflow");
  public static final Logger RISK_ASSESSMENT = createLogger(PCLoggerCategory.WORK_QUEUE, "RiskAssessment");
  public static final Logger ASYNC_QUOTING = createLogger(PCLoggerCategory.WORK_QUEUE, "AsyncQuoting");
  public static final Logger ASYNC_RATING = createLogger(PCLoggerCategory.WORK_QUEUE, "AsyncRating");
  public static final Logger APPLY_PENDING_ACCOUNT_DATA_UPDATES = createLogger(PCLoggerCategory.WORK_QUEUE, "ApplyPendingAccountDataUpdates");

  public static final Logger BUILDER = createLogger("Builder");

  public static final Logger PERF_MESSAGING = createLogger("PerfMessaging");

  /**
   * Returns null rather than a logger, so any caller must check for null before logging.
   */
  public static Logger getContextualLogger() {
    return null;
  }

  /**
   * Unlike the loggers above, these four fields are not final, so assignments elsewhere can
   * replace them. They are still set during the same class initialization.
   */
  public static Logger LOOKUPS = createLogger("Lookups");
  public static Logger UWRULES = createLogger("UWRules");
  public static Logger LOOKUP_TABLE = createLogger(PCLoggerCategory.APPLICATION, "LookupTable");
  public static Logger BEAN_TRANSFER = createLogger(PCLoggerCategory.APPLICATION, "BeanTransfer");
}
