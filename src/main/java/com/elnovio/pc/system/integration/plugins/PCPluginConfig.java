/*
 * Builds the plugin-interface registry for this application by extending the platform
 * configuration and installing the result as the shared dependency. init builds an instance and
 * passes it to PLDependencies, so it has to run before anything reads plugin configuration from
 * there. The private constructor registers interfaces in a fixed sequence. It starts with the
 * platform plugins through the inherited registerPlatformPlugins. Next come the business-rules
 * interfaces and their names, both taken from BizRulesPluginConfig. Last, each application
 * interface is registered with its own call.
 */
package com.elnovio.pc.system.integration.plugins;

import com.elnovio.bizrules.system.integration.plugins.BizRulesPluginConfig;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.plugins.PLPluginConfig;

import gw.plugin.account.IAccountPlugin;
import gw.plugin.account.IAccountSyncablePlugin;
import gw.plugin.archive.IPCArchivingPlugin;
import gw.plugin.archiving.IArchiveSource;
import gw.plugin.billing.IBillingSummaryPlugin;
import gw.plugin.billing.IBillingSystemPlugin;
import gw.plugin.bizrules.UWRulesPlugin;
import gw.plugin.claimsearch.IClaimSearchPlugin;
import gw.plugin.clone.PolicyPeriodQuoteClonePlugin;
import gw.plugin.contact.ContactSystemPlugin;
import gw.plugin.contact.IAccountContactPlugin;
import gw.plugin.contact.IAccountContactRolePlugin;
import gw.plugin.contact.IContactConfigPlugin;
import gw.plugin.diff.IPolicyPeriodDiffPlugin;
import gw.plugin.document.IDocumentContentSource;
import gw.plugin.document.IDocumentMetadataSource;
import gw.plugin.document.IDocumentProduction;
import gw.plugin.document.IDocumentTemplateSerializer;
import gw.plugin.document.IDocumentTemplateSource;
import gw.plugin.document.production.DocumentProductionService;
import gw.plugin.document.production.DraftDocumentHandler;
import gw.plugin.etlprodmodloader.IETLProductModelLoaderPlugin;
import gw.plugin.exchangerate.IFXRatePlugin;
import gw.plugin.job.AuditSchedulePatternVerificationPlugin;
import gw.plugin.job.ConversionOnRenewalPlugin;
import gw.plugin.job.IAuditSchedulePatternSelectorPlugin;
import gw.plugin.job.IPolicyRenewalPlugin;
import gw.plugin.jobnumbergen.IJobNumberGenPlugin;
import gw.plugin.location.AccountLocationPlugin;
import gw.plugin.lookup.LookupCreationPlugin;
import gw.plugin.losshistory.ILossHistoryPlugin;
import gw.plugin.motorvehiclerecord.IMotorVehicleRecordPlugin;
import gw.plugin.notification.INotificationPlugin;
import gw.plugin.paymentgateway.PaymentGatewayConfigPlugin;
import gw.plugin.paymentgateway.PaymentGatewayPlugin;
import gw.plugin.personaldata.PersonalDataDestruction;
import gw.plugin.personaldata.PersonalDataDestructionForPCRootsPlugin;
import gw.plugin.policy.IPolicyPaymentPlugin;
import gw.plugin.policy.IPolicyPlugin;
import gw.plugin.policy.IUWCompanyPlugin;
import gw.plugin.policy.PolicyLineVerificationPlugin;
import gw.plugin.policyhold.IPolicyHoldJobEvalPlugin;
import gw.plugin.policylocation.LocationRiskAssessmentPlugin;
import gw.plugin.policynumgen.IPolicyNumGenPlugin;
import gw.plugin.policyperiod.IEffectiveTimePlugin;
import gw.plugin.policyperiod.IJobProcessCreationPlugin;
import gw.plugin.policyperiod.IPolicyEvaluationPlugin;
import gw.plugin.policyperiod.IPolicyPeriodPlugin;
import gw.plugin.policyperiod.IPolicyTermPlugin;
import gw.plugin.policyperiod.IProrationPlugin;
import gw.plugin.policyperiod.IRatingPlugin;
import gw.plugin.productmodel.IReferenceDatePlugin;
import gw.plugin.protectionclass.IProtectionClassPlugin;
import gw.plugin.purge.PurgePlugin;
import gw.plugin.purge.WorksheetExtractPlugin;
import gw.plugin.purge.WorksheetPurgePlugin;
import gw.plugin.quoting.QuotingDataPlugin;
import gw.plugin.quoting.QuotingProcessorPlugin;
import gw.plugin.rateflow.IImpactTestingPlugin;
import gw.plugin.rateflow.IRateQueryLookupPlugin;
import gw.plugin.rateflow.IRateRoutinePlugin;
import gw.plugin.reinsurance.IReinsuranceCedingPlugin;
import gw.plugin.reinsurance.IReinsuranceConfigPlugin;
import gw.plugin.reinsurance.IReinsurancePlugin;
import gw.plugin.search.VehicleClassCodeCacheFactoryPlugin;
import gw.plugin.solr.ISolrMessageTransportPlugin;
import gw.plugin.solr.ISolrSearchPlugin;
import gw.plugin.system.ITestingClock;
import gw.plugin.util.IEncryption;
import gw.plugin.vin.IVinPlugin;
import gw.plugin.webconfig.IPolicyCenterWebConfigPlugin;

/**
 * The constructor is private, so instances only come from init. Each call to init builds a new,
 * fully registered configuration and passes it to PLDependencies.
 */
public class PCPluginConfig extends PLPluginConfig {

  /**
   * Sets PC specific plugin configuration into the dependencies.
   */
  public static void init() {
    // Every registration happens inside the constructor, so the configuration is complete before
    // PLDependencies receives it.
    PLDependencies.setPluginConfig(new PCPluginConfig());
  }

  /**
   * To make a new plugin interface available, import its type and add one registerPluginInterface
   * call to this constructor.
   */
  private PCPluginConfig() {
    // include all of the PL plugins.
    registerPlatformPlugins();

    // Biz Rules
    registerPluginInterfaces(BizRulesPluginConfig.getPluginInterfaces(), BizRulesPluginConfig.getPluginInterfaceNames());

    // Each call passes one interface's Class object. The list follows alphabetical order only
    // loosely, and later entries were appended without sorting, so look through the whole list
    // before adding one.
    registerPluginInterface(IAccountPlugin.class);
    registerPluginInterface(IAccountSyncablePlugin.class);
    registerPluginInterface(IAuditSchedulePatternSelectorPlugin.class);
    registerPluginInterface(IBillingSummaryPlugin.class);
    registerPluginInterface(IBillingSystemPlugin.class);
    registerPluginInterface(IClaimSearchPlugin.class);
    registerPluginInterface(IContactConfigPlugin.class);
    // ContactSystemPlugin and the contact-role and account-contact interfaces are registered next
    // to the contact configuration plugin. Together they cover the contact-related plugin points.
    registerPluginInterface(ContactSystemPlugin.class);
    registerPluginInterface(IAccountContactRolePlugin.class);
    registerPluginInterface(IAccountContactPlugin.class); 
    // The five document interfaces registered here cover content source, metadata source,
    // production, template serialization and template source. DocumentProductionService and
    // DraftDocumentHandler, from the production subpackage, are registered separately near the
    // end.
    registerPluginInterface(IDocumentContentSource.class);
    registerPluginInterface(IDocumentMetadataSource.class);
    registerPluginInterface(IDocumentProduction.class);
    registerPluginInterface(IDocumentTemplateSerializer.class);
    registerPluginInterface(IDocumentTemplateSource.class);
    // The policy-period interfaces are spread across this list rather than grouped.
    // IEffectiveTimePlugin, IJobProcessCreationPlugin, IPolicyEvaluationPlugin,
    // IPolicyPeriodPlugin, IPolicyTermPlugin, IProrationPlugin and IRatingPlugin all come from the
    // same package.
    registerPluginInterface(IEffectiveTimePlugin.class);
    registerPluginInterface(IEncryption.class);
    registerPluginInterface(IFXRatePlugin.class);
    registerPluginInterface(IImpactTestingPlugin.class);
    registerPluginInterface(IJobNumberGenPlugin.class);
    registerPluginInterface(IJobProcessCreationPlugin.class);
    registerPluginInterface(AccountLocationPlugin.class);
    registerPluginInterface(ILossHistoryPlugin.class);
    registerPluginInterface(IMotorVehicleRecordPlugin.class);
    registerPluginInterface(INotificationPlugin.class);
    registerPluginInterface(IPCArchivingPlugin.class);
    registerPluginInterface(IPolicyCenterWebConfigPlugin.class);
    registerPluginInterface(IPolicyEvaluationPlugin.class);
    registerPluginInterface(IPolicyHoldJobEvalPlugin.class);
    registerPluginInterface(IPolicyNumGenPlugin.class);
    registerPluginInterface(IPolicyPeriodDiffPlugin.class);
    registerPluginInterface(IPolicyPeriodPlugin.class);
    registerPluginInterface(IPolicyCenterWebConfigPlugin.class);
    registerPluginInterface(IPolicyPlugin.class);
    registerPluginInterface(IPolicyRenewalPlugin.class);
    registerPluginInterface(PolicyPeriodQuoteClonePlugin.class);
    registerPluginInterface(IPolicyTermPlugin.class);
    registerPluginInterface(IPolicyPaymentPlugin.class);
    registerPluginInterface(IProrationPlugin.class);
    registerPluginInterface(IProtectionClassPlugin.class);
    // Purge is split into three interfaces: a general purge plugin, plus separate plugins for
    // purging and extracting worksheets.
    registerPluginInterface(PurgePlugin.class);
    registerPluginInterface(WorksheetPurgePlugin.class);
    registerPluginInterface(WorksheetExtractPlugin.class);
    // The rate-flow interfaces are registered in two places. Impact testing is registered earlier
    // and the rate-query lookup later, apart from the rate routine registered here.
    registerPluginInterface(IRateRoutinePlugin.class);
    registerPluginInterface(IRatingPlugin.class);
    registerPluginInterface(IReferenceDatePlugin.class);
    // The three reinsurance interfaces cover ceding, configuration and the main reinsurance
    // plugin.
    registerPluginInterface(IReinsuranceCedingPlugin.class);
    registerPluginInterface(IReinsuranceConfigPlugin.class);
    registerPluginInterface(IReinsurancePlugin.class);
    registerPluginInterface(ITestingClock.class);
    registerPluginInterface(IUWCompanyPlugin.class);
    registerPluginInterface(IVinPlugin.class);
    registerPluginInterface(IArchiveSource.class);
    // The Solr search and Solr message-transport interfaces are both registered, one for search
    // and one for transport.
    registerPluginInterface(ISolrSearchPlugin.class);
    registerPluginInterface(ISolrMessageTransportPlugin.class);
    registerPluginInterface(PolicyLineVerificationPlugin.class);
    registerPluginInterface(VehicleClassCodeCacheFactoryPlugin.class);
    // Quoting is split into a data plugin and a processor plugin, and both are registered.
    registerPluginInterface(QuotingDataPlugin.class);
    registerPluginInterface(QuotingProcessorPlugin.class);
    registerPluginInterface(ConversionOnRenewalPlugin.class);
    registerPluginInterface(AuditSchedulePatternVerificationPlugin.class);
    registerPluginInterface(IETLProductModelLoaderPlugin.class);
    // The payment gateway and its configuration are registered as two separate interfaces.
    registerPluginInterface(PaymentGatewayPlugin.class);
    registerPluginInterface(PaymentGatewayConfigPlugin.class);
    registerPluginInterface(IRateQueryLookupPlugin.class);
    registerPluginInterface(LocationRiskAssessmentPlugin.class);
    // UWRulesPlugin is registered by itself here, in addition to the group that
    // BizRulesPluginConfig supplies at the top of the constructor.
    registerPluginInterface(UWRulesPlugin.class);
    // Personal-data destruction has two interfaces: the general PersonalDataDestruction and a
    // variant for this application's root entities.
    registerPluginInterface(PersonalDataDestruction.class);
    registerPluginInterface(PersonalDataDestructionForPCRootsPlugin.class);
    registerPluginInterface(DocumentProductionService.class);
    registerPluginInterface(DraftDocumentHandler.class);
    registerPluginInterface(LookupCreationPlugin.class);
 }
}
