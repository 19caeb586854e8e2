/*
 * Installs the production set of run-time dependencies through a fixed sequence of static init
 * calls, each registering one service, finder, cache or factory. setDependencies wraps that
 * sequence: it clears earlier registrations, marks the start of initialization, runs init, and
 * marks the end even when init throws. init can also be called on its own, without the clearing
 * and the markers. Some steps rely on earlier ones. The bean class factory near the end reads the
 * product model node loader when it is built. It also looks up patterns through the product model
 * whenever entity rows are instantiated.
 */
package com.elnovio.pc.system.dependency;

import com.elnovio.pc.domain.account.impl.AccountFinderImpl;
import com.elnovio.pc.domain.activity.impl.ActivityFinderImpl;
import com.elnovio.pc.domain.activity.impl.ActivityPatternCacheImpl;
import com.elnovio.pc.domain.archive.Archiver;
import com.elnovio.pc.domain.archiving.PCBaseDomainGraphSupport;
import com.elnovio.pc.domain.archiving.PCDomainGraphSupport;
import com.elnovio.pc.domain.assignment.PCAssignmentEngineImpl;
import com.elnovio.pc.domain.bizrules.impl.UnmappedUWIssueBatchProcessStartupLauncher;
import com.elnovio.pc.domain.community.UWIssueTypeCacheImpl;
import com.elnovio.pc.domain.community.impl.PCGroupFinderImpl;
import com.elnovio.pc.domain.community.impl.PCOrganizationFinderImpl;
import com.elnovio.pc.domain.document.impl.DocumentFinderImpl;
import com.elnovio.pc.domain.form.FormPatternFinderImpl;
import com.elnovio.pc.domain.form.impl.CustomFormInferenceCacheImpl;
import com.elnovio.pc.domain.form.impl.FormPatternCacheImpl;
import com.elnovio.pc.domain.job.FixJobGroupOnMovedPoliciesBatchProcessStartupLauncher;
import com.elnovio.pc.domain.job.impl.JobFinderImpl;
import com.elnovio.pc.domain.job.impl.LetterFinderImpl;
import com.elnovio.pc.domain.job.impl.NonRenewalExplanationPatternFinderImpl;
import com.elnovio.pc.domain.note.impl.NoteFinderImpl;
import com.elnovio.pc.domain.personaldata.purge.PersonalDataPurger;
import com.elnovio.pc.domain.policy.impl.UWCompanyFinderImpl;
import com.elnovio.pc.domain.policyhold.PolicyHoldFinderImpl;
import com.elnovio.pc.domain.product.impl.IndustryCodeFinderImpl;
import com.elnovio.pc.domain.product.impl.ProducerCodeFinderImpl;
import com.elnovio.pc.domain.product.impl.VehicleClassCodeCacheImpl;
import com.elnovio.pc.domain.productmodel.ProductModelMode;
import com.elnovio.pc.domain.productmodel.ProductModelNodeLoaderImpl;
import com.elnovio.pc.domain.productmodel.impl.ProductModelImpl;
import com.elnovio.pc.domain.productmodel.impl.upgrade.ProductModelUpgradeUtil;
import com.elnovio.pc.domain.purge.Purger;
import com.elnovio.pc.domain.rating.RateBookCacheImpl;
import com.elnovio.pc.domain.rating.RateTableDefinitionCacheImpl;
import com.elnovio.pc.domain.reinsurance.impl.RIProgramCacheImpl;
import com.elnovio.pc.domain.reinsurance.impl.RIProgramFinderImpl;
import com.elnovio.pc.integration.config.impl.IntegrationConfigurationCache;
import com.elnovio.pc.system.batchprocessing.PCBatchProcessFactory;
import com.elnovio.pc.system.bundle.validation.ValidatableBeanSorterPCImpl;
import com.elnovio.pc.system.database.upgrade.PCUpgradeManager;
import com.elnovio.pc.system.entity.PCBeanClassFactoryImpl;
import com.elnovio.pc.system.entity.PCEffDatedDiffItemFactory;
import com.elnovio.pc.system.exim.PCExportDataSetFactoryImpl;
import com.elnovio.pc.system.gosu.PCTypeSystemRuntimeImpl;
import com.elnovio.pc.system.integration.messaging.dispatch.PCMessageFinderDB;
import com.elnovio.pc.system.integration.messaging.dispatch.PCMessagingHelperProxy;
import com.elnovio.pc.system.integration.messaging.events.PCMessageGeneratorImpl;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.locale.ProductModelDisplayKeysImpl;
import com.elnovio.pc.system.lookuptables.AvailabilityLookupTableManagerImpl;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pc.system.security.PCSecurityManagerImpl;
import com.elnovio.pc.system.security.UserProducerCodePermissionCacheImpl;
import com.elnovio.pc.system.server.PCDefaultDataFactory;
import com.elnovio.pc.system.service.PCLocalServiceFactory;
import com.elnovio.pc.system.solr.PCSolrServerMgr;
import com.elnovio.pc.system.staging.PCLoaderCallbackLoader;
import com.elnovio.pc.system.statesets.impl.StateSetsImpl;
import com.elnovio.pc.system.statistics.impl.TeamStatsCacheImpl;
import com.elnovio.pc.system.workflow.impl.WorkflowFinderImpl;
import com.elnovio.pc.web.controller.PCWebControllerImpl;
import com.elnovio.pc.web.controller.PCWebSessionFactoryImpl;
import com.elnovio.pc.web.navigation.PolicyCenterStaticPCFLocationInfo;
import com.elnovio.pc.web.render.template.PCWebTemplateRendererImpl;
import com.elnovio.pc.web.team.PCTeamModelFactory;
import com.elnovio.pl.domain.activity.impl.ActivityRulesetManagerImpl;
import com.elnovio.pl.system.dependency.CustomizableSystemClock;
import com.elnovio.pl.system.workflow.engine.WorkflowEngineImpl;

import gw.api.domain.policy.impl.PolicyFinderImpl;

/**
 * Concrete set of run-time dependencies for production use
 */
public class ProductionPCDependencySet extends PCDependencies {

  /**
   * Entry point for a full reset: calling it again discards the earlier registrations through
   * clear before anything is registered anew.
   */
  public static void setDependencies() {
    clear();
    startInitializing();
    try {
      init();
    } finally {
      // Kept in finally so the end of initialization is marked even when a step in init throws;
      // the exception still propagates to the caller.
      stopInitializing();
    }
  }

  /**
   * Silences compiler warnings for deprecated APIs among the init calls below.
   */
  @SuppressWarnings("deprecation")
  public static void init() {
    // Plugin configuration is set up ahead of every other registration in this method.
    PCPluginConfig.init();
    // A node loader is created only when none is installed, so one registered earlier is kept. The
    // bean class factory's constructor calls getTopLevelNodes on this loader to size its class
    // cache, so a loader must be present by the time that factory is initialized below, or the
    // constructor fails with a NullPointerException.
    if (PCTypeloaderDependencies.getProductModelNodeLoader() == null) {
      ProductModelNodeLoaderImpl.init();
    }

    //Always register the domain graph support objects so that domain graph refreshes work.
    PCDomainGraphSupport.register();
    PCBaseDomainGraphSupport.register();

    AvailabilityLookupTableManagerImpl.init();

    //PCServer initializers
    PCLoginManager.init();
    StateSetsImpl.init();
    PCMessageFinderDB.init();
    PCMessageGeneratorImpl.init();
    UserProducerCodePermissionCacheImpl.init();
    PCSecurityManagerImpl.init();
    PCUpgradeManager.init();
    PCWebControllerImpl.init();
    PCWebTemplateRendererImpl.init();
    PolicyCenterStaticPCFLocationInfo.init();
    PCWebSessionFactoryImpl.init();
    PCGroupFinderImpl.init();
    JobFinderImpl.init();
    LetterFinderImpl.init();
    IndustryCodeFinderImpl.init();
    PolicyFinderImpl.init();
    AccountFinderImpl.init();
    RIProgramFinderImpl.init();
    // The product model starts in server mode. The bean class factory registered further down
    // resolves pattern codes through PCDependencies.getProductModel each time it instantiates a
    // coverage, exclusion, condition or policy line row.
    ProductModelImpl.init(ProductModelMode.SERVER);
    ProductModelUpgradeUtil.init();
    NonRenewalExplanationPatternFinderImpl.init();
    PCTeamModelFactory.init();
    PCExportDataSetFactoryImpl.init();
    PCDefaultDataFactory.init();
    WorkflowEngineImpl.init();
    WorkflowFinderImpl.init();
    ActivityFinderImpl.init();
    ActivityRulesetManagerImpl.init();

    FormPatternFinderImpl.init();
    FormPatternCacheImpl.init();
    IntegrationConfigurationCache.init();
    CustomFormInferenceCacheImpl.init();

    NoteFinderImpl.init();
    PolicyHoldFinderImpl.init();
    DocumentFinderImpl.init();
    VehicleClassCodeCacheImpl.init();
    PCBatchProcessFactory.init();

    UnmappedUWIssueBatchProcessStartupLauncher.init();

    PCLoaderCallbackLoader.init();
    PCAssignmentEngineImpl.init();
    PCLocalServiceFactory.init();
    TeamStatsCacheImpl.init();
    UWCompanyFinderImpl.init();
    PCOrganizationFinderImpl.init();
    ProducerCodeFinderImpl.init();
    PCMessagingHelperProxy.init();
    ValidatableBeanSorterPCImpl.init();
    // Load activity patterns required to validate activities
    ActivityPatternCacheImpl.init();
    // Load issue types to validate UWIssues
    UWIssueTypeCacheImpl.init();
    // System clock to set dates for tests
    CustomizableSystemClock.init();
    //Set up info class for product model display keys
    ProductModelDisplayKeysImpl.initialize();
    RateTableDefinitionCacheImpl.init();
    RateBookCacheImpl.init();
    RIProgramCacheImpl.init();

    Archiver.init();
    Purger.init();
    PersonalDataPurger.init();

    PCTypeSystemRuntimeImpl.init();

    //Initialization for solr.
    PCSolrServerMgr.init();

    // Replaces the platform bean class factory with one that creates product-model subclasses. Its
    // constructor reads the node loader and a config parameter at this point, so it has to come
    // after the node loader step at the top of init.
    PCBeanClassFactoryImpl.init();
    // Registers the factory the platform uses to build diff items for effective-dated beans and to
    // order them.
    PCEffDatedDiffItemFactory.init();

    //BatchProcessStartupLaunchers
    FixJobGroupOnMovedPoliciesBatchProcessStartupLauncher.init();
  }
}
