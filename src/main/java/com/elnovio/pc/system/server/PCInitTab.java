/*
 * Drives the application's startup and shutdown phases, starting and stopping product services as
 * the server moves between no-daemon, daemon and multiuser modes. Dependencies are wired first.
 * Services are then started in a fixed order, with the availability lookup table manager ahead of
 * the product model, and they are stopped when the mode is left. Entering multiuser mode seeds
 * carrier data under a temporary system-user token, loads any configured sample data, and then
 * runs the RatebookPrimer prime step.
 */
package com.elnovio.pc.system.server;

import com.elnovio._generated.security.RulePermKeys;
import com.elnovio.bizrules.system.dependency.BizRulesDependencySet;
import com.elnovio.bizrules.system.dependency.BizRulesInitTab;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pc.system.lookuptables.LookupTableVerifier;
import com.elnovio.pc.system.sanitycheck.poststartup.AccountTransferGraphSanityCheck;
import com.elnovio.pc.system.sanitycheck.poststartup.ActivityPatternSanityCheck;
import com.elnovio.pc.system.sanitycheck.poststartup.LookupTableDefinitionSanityCheck;
import com.elnovio.pc.system.sanitycheck.poststartup.UserTypeSanityCheck;
import com.elnovio.pc.system.sanitycheck.prestartup.DestructionRootPinnableSanityCheck;
import com.elnovio.pc.system.server.sanitycheck.HVQPreStartupSanityCheck;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.Startable;
import com.elnovio.pl.system.query.CoreFinder;
import com.elnovio.pl.system.server.InitTab;
import com.elnovio.pl.system.service.context.ServiceToken;

import entity.Organization;

import gw.api.locale.DisplayKey;
import gw.api.personaldata.PersonalDataEntitySanityCheck;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.lang.reflect.ReflectUtil;
import gw.pc.bizrules.PCBizRulesVersionControllerImpl;
import gw.pl.persistence.core.Key;
import gw.transaction.Transaction;

public class PCInitTab extends InitTab {

  /**
   * Adds the biz-rules module's singleton init tab as an extension of this one.
   */
  protected void setupModuleExtensions() {
    registerModuleExtension(BizRulesInitTab.getInstance());
  }

  /**
   * Installs the biz-rules dependencies, using the PC version controller and the generated rule
   * permission keys, and then installs the production PC dependency set.
   */
  public void setupAppDependencies() {
    BizRulesDependencySet.setDependencies(new PCBizRulesVersionControllerImpl(), RulePermKeys.getPermissionKeys());
    ProductionPCDependencySet.setDependencies();
  }

  protected void applicationInitializeLoggerCategories() {
    PCLoggerCategory.load();
  }

  protected void applicationEnterQuiesce() throws Exception {
  }

  protected void applicationLeaveQuiesce() throws Exception {
  }

  protected void applicationEnterNoDaemons() throws Exception {
    // Instantiate and start the various services
    // Availability info manager should start before the product model

    startDependency(PCDependencies.getAvailabilityLookupTableManager());

    // Started only after the availability manager, and verify below runs once both have started.
    startDependency(PCDependencies.getProductModel());

    // rebuild the availability lookup table at startup
    // TODO - consider an optimization where we only do this if the lookup table
    // table has an unversioned row
    PCDependencies.getAvailabilityLookupTableManager().verify();

    // Validate Lookup Tables

    LookupTableVerifier.verifyPCLookupTables();

    // start engines, caches, etc
    startDependency(PLDependencies.getWebTemplateRenderer());
    startDependency(PLDependencies.getPCFService());
    startDependency(PLDependencies.getQuickjumpConfig());
    startDependency(PLDependencies.getActivityPatternCache());
    startDependency(PLDependencies.getWorkflowEngine());
    startDependency(PCDependencies.getFormPatternCache());
    startDependency(PCDependencies.getIntegrationConfigurationCache());
    startDependency(PCDependencies.getCustomFormInferenceCache());
    startDependency(PCDependencies.getVehicleClassCodeCache());
    startDependency((PCDependencies.getStatisticsCache()));
    startDependency(PCDependencies.getUWIssueTypeCache());
    startDependency(PCDependencies.getUserProducerCodePermissionCache());
    startDependency(PCDependencies.getRateTableDefinitionCache());
    startDependency(PCDependencies.getRateBookCache());
    startDependency(PCDependencies.getRIProgramCache());

    startDependency(PCDependencies.getUWRulesForUWIssueTypes());
    startDependency(PCDependencies.getFixJobGroupOnMovedPoliciesBatchProcessLauncher());

    // CoreFinder can be 'Startable' or static
    CoreFinder coreFinder = PLDependencies.getCoreFinder();
    // Only a Startable finder is started; a static finder needs no lifecycle call, and the same
    // test guards its stop in applicationLeaveNoDaemons.
    if (coreFinder instanceof Startable) {
      startDependency(coreFinder);
    }

    // The flag alone triggers the two warnings; this code does not itself check whether the server
    // is running in development mode.
    if ((Boolean) PCConfigParameters.AllowStartupInDevelopmentModeWithDomainGraphErrors.getValue()) {
      PCLoggerCategory.ARCHIVING_GRAPH.warn(DisplayKey.get("Java.Archiving.WarningAllowStartupInDevelopmentModeWithDomainGraphErrorsEnabledPart1"));
      PCLoggerCategory.ARCHIVING_GRAPH.warn(DisplayKey.get("Java.Archiving.WarningAllowStartupInDevelopmentModeWithDomainGraphErrorsEnabledPart2"));
    }
  }

  /**
   * Stops the no-daemon services, with the availability lookup table manager going last, the
   * reverse of its being started first.
   */
  protected void applicationLeaveNoDaemons() throws Exception {
    stopDependency(PCDependencies.getVehicleClassCodeCache());
    stopDependency(PCDependencies.getCustomFormInferenceCache());
    stopDependency(PCDependencies.getFormPatternCache());
    stopDependency(PCDependencies.getIntegrationConfigurationCache());
    stopDependency(PLDependencies.getWorkflowEngine());
    stopDependency(PCDependencies.getActivityPatternCache());
    stopDependency(PCDependencies.getProductModel());
    stopDependency(PLDependencies.getPCFService());
    stopDependency(PLDependencies.getWebTemplateRenderer());
    stopDependency(PCDependencies.getUWIssueTypeCache());
    stopDependency(PCDependencies.getUserProducerCodePermissionCache());
    stopDependency(PCDependencies.getRateTableDefinitionCache());
    stopDependency(PCDependencies.getRateBookCache());
    stopDependency(PCDependencies.getRIProgramCache());
    stopDependency(PCDependencies.getUWRulesForUWIssueTypes());
    stopDependency(PCDependencies.getFixJobGroupOnMovedPoliciesBatchProcessLauncher());

    CoreFinder coreFinder = PLDependencies.getCoreFinder();
    if (coreFinder instanceof Startable) {
      stopDependency(coreFinder);
    }

    stopDependency(PCDependencies.getAvailabilityLookupTableManager());
  }

  /**
   * Message-handling services start only when daemons are enabled, and applicationLeaveDaemons
   * stops them.
   */
  protected void applicationEnterDaemons() throws Exception {
    // Message Destinations
    startDependency(PLDependencies.getPreprocessor());
    startDependency(PLDependencies.getDestinationManager());
    startDependency(PLDependencies.getQPlexor());
  }

  protected void applicationLeaveDaemons() throws Exception {
    stopDependency(PLDependencies.getPreprocessor());
    stopDependency(PLDependencies.getDestinationManager());
    stopDependency(PLDependencies.getQPlexor());
  }

  /**
   * Each check is only constructed and no instance is kept, so any effect comes from the
   * constructors.
   */
  protected void applicationInitializeSanityChecks() {
    new HVQPreStartupSanityCheck();
    new ActivityPatternSanityCheck();
    new PersonalDataEntitySanityCheck();
    new DestructionRootPinnableSanityCheck();
    new UserTypeSanityCheck();
    new LookupTableDefinitionSanityCheck();
    new AccountTransferGraphSanityCheck();
  }

  /**
   * Data initialization and startup sample data are skipped under tests, but the primer call below
   * runs in every case. The primer is looked up by class name at run time, so this class has no
   * compile-time link to RatebookPrimer.
   */
  protected void applicationEnterMultiuser() throws Exception {
    if (!isRunningTests()) {
      dataInitialization();
      PCSampleData.loadStartupSampleDataSet();
    }

    //Primer should be executed every time the server is started.
    ReflectUtil.invokeStaticMethod("gw.rating.startup.RatebookPrimer", "prime");
  }

  protected void applicationLeaveMultiuser() throws Exception {
  }

  /**
   * Runs the carrier organization setup as the system user. The current token is saved, a
   * system-user token is set, and the saved token is put back in finally, whether or not the work
   * succeeds.
   */
  private void dataInitialization() {
    ServiceToken oldToken = PLDependencies.getCommonDependencies().getServiceToken();
    // Create service token for the system user and set to thread
    try {
      Key user = PLDependencies.getUserFinder().findSystemUser();
      ServiceToken token = PLDependencies.getServiceTokenManager().createAuthenticatedToken(user);
      PLDependencies.getCommonDependencies().setServiceToken(token);

      // The found carrier organization is added to a new bundle, so the OrganizationAdded event is
      // raised within that bundle's transaction.
      Transaction.runWithNewBundle(bundle -> {
        Organization org = (Organization) bundle.add(Organization.finder.findCarrierOrganization());
        org.addEvent("OrganizationAdded");
      });
    } catch (Throwable t) {
      // Any Throwable, errors included, is wrapped in one unchecked exception, so startup fails
      // with a single message and keeps the cause.
      throw new RuntimeException("Failed PC data initialization", t);
    } finally {
      // Restore the existing service token, if applicable
      PLDependencies.getCommonDependencies().setServiceToken(oldToken);
    }
  }
}
