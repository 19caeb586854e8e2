package gw.api.system;

import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.commons.metadata.i18n.config.GWLanguage;
import com.elnovio.pc.domain.archive.Archiver;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.community.PCGroupFinder;
import com.elnovio.pc.domain.form.FormPatternCache;
import com.elnovio.pc.domain.job.JobFinder;
import com.elnovio.pc.domain.personaldata.purge.PersonalDataPurger;
import com.elnovio.pc.domain.policy.UWCompanyFinder;
import com.elnovio.pc.domain.product.IndustryCodeFinder;
import com.elnovio.pc.domain.product.VehicleClassCodeCache;
import com.elnovio.pc.domain.productmodel.ProductModel;
import com.elnovio.pc.domain.purge.Purger;
import com.elnovio.pc.domain.reinsurance.RIProgramFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.lookuptables.LookupTableManager;
import com.elnovio.pc.system.statistics.StatsCache;
import com.elnovio.pc.web.controller.AccountList;
import com.elnovio.pc.web.controller.PCWebSession;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.plugins.PluginConfig;
import com.elnovio.pl.system.server.ServerMode;
import com.elnovio.pl.system.solr.PLSolrServerMgr;
import com.elnovio.pl.web.navigation.workspace.Worksheet;
import com.elnovio.pl.web.symbol.VariableElement;

import gw.api.domain.policy.PolicyFinder;
import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.rating.cache.RateBookCache;
import gw.api.rating.cache.RateTableDefinitionCache;
import gw.solr.GWSolrServerMgr;

import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.BiPredicate;
import java.util.stream.Collectors;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrServer;

/**
 * This is a gateway to PC-specific runtime dependencies.
 */
public class PCDependenciesGateway {
  /**
   * Returns the server mode.
   */
  public static ServerMode getServerMode() {
    return PLDependencies.getServerMode();
  }

  /**
   * Returns the {@link Archiver} allowing to archive and restore jobs.
   */
  public static Archiver getArchiver() {
    return PCDependencies.getArchiver();
  }

  /**
   * Returns the {@link IndustryCodeFinder}.
   */
  public static IndustryCodeFinder getIndustryCodeFinder() {
    return PCDependencies.getIndustryCodeFinder();
  }

  /**
   * Returns the {@link JobFinder}.
   */
  public static JobFinder getJobFinder() {
    return PCDependencies.getJobFinder();
  }

  /**
   * Returns the {@link LookupTableManager}.
   */
  public static LookupTableManager getLookupTableManager() {
    // Unlike the other getters, the lookup table manager comes from the current availability
    // context scope, not from PCDependencies.
    return AvailabilityContextScopeInternal.getAvailabilityLookupTableManager();
  }

  /**
   * Returns the {@link PCGroupFinder}.
   */
  public static PCGroupFinder getPCGroupFinder() {
    return PCDependencies.getPCGroupFinder();
  }

  /**
   * Returns the {@link PolicyFinder}.
   */
  public static PolicyFinder getPolicyFinder() {
    return PCDependencies.getPolicyFinder();
  }

  /**
   * Returns the {@link ProductModel}.
   */
  public static ProductModel getProductModel() {
    return PCDependencies.getProductModel();
  }

  public static List<? extends ClausePattern> getClausePatternsForPolicyLinePattern(PolicyLinePattern policyLine) {
    // Fetches the product model on every call and asks it for the line's clause patterns.
    return getProductModel().getClausePatternsForPolicyLinePattern(policyLine);
  }

  /**
   * Returns the {@link RIProgramFinder}.
   */
  public static RIProgramFinder getRIProgramFinder() {
    return PCDependencies.getRIProgramFinder();
  }

  /**
   * Returns the {@link RateTableDefinitionCache}.
   */
  public static RateTableDefinitionCache getRateTableDefinitionCache() {
    return PCDependencies.getRateTableDefinitionCache();
  }

  /**
   * Returns the RateBookCache.
   */
  public static RateBookCache getRateBookCache() {
    return PCDependencies.getRateBookCache();
  }


  /**
   * Returns the UWCompanyFinder.
   */
  public static UWCompanyFinder getUWCompanyFinder() {
    return PCDependencies.getUWCompanyFinder();
  }

  /**
   * Returns the VehicleClassCodeCache.
   */
  public static VehicleClassCodeCache getVehicleClassCodeCache() {
    return PCDependencies.getVehicleClassCodeCache();
  }

  /**
   * Returns PC's implementation of the PLWebSession, instead of the generic PL interface.
   */
  public static PCWebSession getPCWebSession() {
    // The cast assumes the current web session is a PCWebSession; any other session type throws
    // ClassCastException.
    return (PCWebSession) PLDependenciesGateway.getWebController().getSession();
  }

  /**
   * Returns the Purger
   */
  public static Purger getPurger() {
    return PCDependencies.getPurger();
  }

  /**
   * Returns the Personal Data Purger
   */
  public static PersonalDataPurger getPersonalDataPurger() { return PCDependencies.getPersonalDataPurger(); }

  /**
   * Returns the current application language for the current server request.
   */
  public static GWLanguage getCurrentLanguage() {
    // Resolved from the current locale provider on every call, so the result is never cached here.
    return MetadataDependencies.getCurrentLocaleProvider().getCurrentLanguage();
  }

  /**
   * Returns the manager for all solr servers
   */
  public static PLSolrServerMgr getSolrServerMgr() {
    return PLDependencies.getSolrServerMgr();
  }

  /**
   *
   * @param docType The type of the Solr Docuemnt associated with this client.
   * @return SolrClient that is usable within gosu.
   */
  public static SolrClient findSolrClient(String docType) {
    // The document type name selects which configured Solr client is returned.
    return GWSolrServerMgr.findSolrClient(docType);
  }

  /**
   *
   * @param docType The type of the Solr Docuemnt associated with this server.
   * @return SolrServer that is usable within gosu.
   */
  @Deprecated //do not use since SolrClient can be used instead
  public static SolrServer findSolrServer(String docType) {
    return GWSolrServerMgr.findServer(docType);
  }

  public static PluginConfig getPluginConfig() {
    return PLDependencies.getPluginConfig();
  }

  public static StatsCache getStatisticsCache() {
    return PCDependencies.getStatisticsCache();
  }

  public static AccountList getAccountList() {
    PCWebSession pcWebSession = getPCWebSession();
    // With no web session this returns null instead of throwing.
    if (pcWebSession == null) {
      return null;
    }
    return pcWebSession.getAccountList();
  }

  public static FormPatternCache getFormPatternCache() {
    return PCDependencies.getFormPatternCache();
  }
  
  /**
   * Navigates to the first visible worksheet whose id and variable values satisfy matchPredicate,
   * and returns whether one was found. Worksheets are tested in visible order, so later matches
   * are ignored.
   */
  public static boolean goIntoMatchingWorksheet(BiPredicate<String, Collection<Object>> matchPredicate) {
    List<Worksheet> visibleWorksheets = PLDependenciesGateway.getNavigator().getWorkspace().getVisibleWorksheets();

    Optional<Worksheet> destinationWorksheetOp = visibleWorksheets.stream()
      .filter(ws -> matchPredicate.test(
        ws.getId(),
          ws.getVariables().stream().map(VariableElement::getValue).collect(Collectors.toList())))
      .findFirst();

    // Navigation happens only on a match; with no visible worksheets nothing changes and false is
    // returned.
    destinationWorksheetOp.ifPresent(ws -> ws.getDestination().goInWorkspace());
    return destinationWorksheetOp.isPresent();
  }

}
