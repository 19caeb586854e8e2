/*
 * Hands out, through one static getter per interface, whatever implementation a shared registry
 * holds for that interface. Every getter follows the same path: it puts the interface's fully
 * qualified name and the fixed key "_default_" into a new SimpleTypeLazyTypeResolver, passes that
 * to GWExtensionInterfacesEnhancement.getImplementation, and casts the returned object to the
 * interface type. The static initializer runs GosuClassPathThing.init() during class
 * initialization, so that setup is finished before any getter body runs. No getter reads or writes
 * a field of this class or calls another getter, so they can be called in any order.
 */
package gw.plugin.gosu;

// Resolves the default implementation registered for each extension interface.
public class PCExtensionInterfacesEnhancement {
  private static gw.api.extension.ExtensionInterfaces ENHANCED$TYPE;

  static {
    // Java finishes class initialization, including this block, before the first static method
    // call proceeds, so every getter can rely on this setup having run. If this call throws, the
    // first getter call fails with ExceptionInInitializerError and any later call fails with
    // NoClassDefFoundError.
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
  
  /**
   * The class declares no constructor and every member is static, so callers use the class name
   * directly. The string literal and the cast are written separately. A literal naming one
   * interface and a cast to another still compiles, but throws ClassCastException when the
   * returned object doesn't implement the cast type.
   */
  public static gw.solr.utils.IPCSolrUtilsExtensions getIPCSolrUtilsExtensions() {
    // The type name travels as a plain string, so the compiler never checks it against a real
    // type. A misspelled package or interface name shows up only at run time, when
    // getImplementation handles the resolver. A new resolver object is built on every call.
    return (gw.solr.utils.IPCSolrUtilsExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.solr.utils.IPCSolrUtilsExtensions", "_default_"));
  }
  /**
   * This getter and the one below differ only in return type, cast target and literal:
   * IndexRequest versus IndexDocument. Copying one getter to make another means changing all three
   * spots together.
   */
  public static gw.solr.ISolrPolicyIndexRequestExtensions getISolrPolicyIndexRequestExtensions() {
    // If getImplementation returns null, the cast passes it through without throwing, because
    // casting null never fails in Java. Callers then receive null rather than an exception.
    return (gw.solr.ISolrPolicyIndexRequestExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.solr.ISolrPolicyIndexRequestExtensions", "_default_"));
  }
  public static gw.solr.ISolrPolicyIndexDocumentExtensions getISolrPolicyIndexDocumentExtensions() {
    return (gw.solr.ISolrPolicyIndexDocumentExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.solr.ISolrPolicyIndexDocumentExtensions", "_default_"));
  }
  /**
   * Worked trace: getIWorksheetConfigExtensions() builds a resolver from
   * "gw.rating.worksheet.IWorksheetConfigExtensions" and "_default_". It hands that resolver to
   * getImplementation and casts the resulting Object to IWorksheetConfigExtensions before
   * returning it.
   */
  public static gw.rating.worksheet.IWorksheetConfigExtensions getIWorksheetConfigExtensions() {
    // No checked exception is declared or caught here. Any runtime exception thrown inside
    // getImplementation, or by the cast, goes straight to the caller of this getter.
    return (gw.rating.worksheet.IWorksheetConfigExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.worksheet.IWorksheetConfigExtensions", "_default_"));
  }
  public static gw.rating.flow.ICalcRoutineRoundingMethodExtensions getICalcRoutineRoundingMethodExtensions() {
    return (gw.rating.flow.ICalcRoutineRoundingMethodExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.flow.ICalcRoutineRoundingMethodExtensions", "_default_"));
  }
  /**
   * The rating getters for query facade, UI util, interpolation state and rate book import
   * validator each resolve their own name. A caller needing several of them makes one call per
   * interface, and each call is a separate lookup.
   */
  public static gw.rating.rtm.query.IRatingQueryFacadeExtensions getIRatingQueryFacadeExtensions() {
    return (gw.rating.rtm.query.IRatingQueryFacadeExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.rtm.query.IRatingQueryFacadeExtensions", "_default_"));
  }
  public static gw.rating.rtm.util.IRatingUIUtilExtensions getIRatingUIUtilExtensions() {
    return (gw.rating.rtm.util.IRatingUIUtilExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.rtm.util.IRatingUIUtilExtensions", "_default_"));
  }
  public static gw.rating.rtm.query.IInterpolationStateExtensions getIInterpolationStateExtensions() {
    return (gw.rating.rtm.query.IInterpolationStateExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.rtm.query.IInterpolationStateExtensions", "_default_"));
  }
  public static gw.rating.rtm.domain.migration.IRateBookImportValidatorExtensions getIRateBookImportValidatorExtensions() {
    return (gw.rating.rtm.domain.migration.IRateBookImportValidatorExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.rtm.domain.migration.IRateBookImportValidatorExtensions", "_default_"));
  }
  public static gw.rating.impact.IImpactTestingSearchCriteriaExtensions getIImpactTestingSearchCriteriaExtensions() {
    return (gw.rating.impact.IImpactTestingSearchCriteriaExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.impact.IImpactTestingSearchCriteriaExtensions", "_default_"));
  }
  public static gw.question.IIncorrectAnswerChangedActionExtensions getIIncorrectAnswerChangedActionExtensions() {
    return (gw.question.IIncorrectAnswerChangedActionExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.question.IIncorrectAnswerChangedActionExtensions", "_default_"));
  }
  /**
   * The gw.entity getters, starting here, use the same key and call shape as the others. Which
   * object comes back, and whether repeated calls return the same instance, is decided entirely
   * inside getImplementation.
   */
  public static gw.entity.IPolicyPeriodExtensions getIPolicyPeriodExtensions() {
    return (gw.entity.IPolicyPeriodExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.entity.IPolicyPeriodExtensions", "_default_"));
  }
  public static gw.entity.IUWIssueExtensions getIUWIssueExtensions() {
    return (gw.entity.IUWIssueExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.entity.IUWIssueExtensions", "_default_"));
  }
  public static gw.job.IJobProcessValidatorExtensions getIJobProcessValidatorExtensions() {
    return (gw.job.IJobProcessValidatorExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.job.IJobProcessValidatorExtensions", "_default_"));
  }
  /**
   * This getter and the validator getter above resolve two separate names in gw.job. Changing one
   * has no effect on what the other returns.
   */
  public static gw.job.IJobProcessExtensions getIJobProcessExtensions() {
    return (gw.job.IJobProcessExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.job.IJobProcessExtensions", "_default_"));
  }
  public static gw.web.productmodel.IProductModelSyncIssueWrapperExtensions getIProductModelSyncIssueWrapperExtensions() {
    return (gw.web.productmodel.IProductModelSyncIssueWrapperExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.web.productmodel.IProductModelSyncIssueWrapperExtensions", "_default_"));
  }
  public static gw.entity.ICancellationExtensions getICancellationExtensions() {
    return (gw.entity.ICancellationExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.entity.ICancellationExtensions", "_default_"));
  }
  public static gw.entity.IRenewalExtensions getIRenewalExtensions() {
    return (gw.entity.IRenewalExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.entity.IRenewalExtensions", "_default_"));
  }
  /**
   * Because every getter builds its resolver and performs the lookup afresh, a caller that uses
   * the result many times in a loop can store it in a local variable once. That avoids repeating
   * the lookup on each pass.
   */
  public static gw.currency.IMonetaryAmountExtensions getIMonetaryAmountExtensions() {
    return (gw.currency.IMonetaryAmountExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.currency.IMonetaryAmountExtensions", "_default_"));
  }
  public static gw.entity.IPolicyLocationExtensions getIPolicyLocationExtensions() {
    return (gw.entity.IPolicyLocationExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.entity.IPolicyLocationExtensions", "_default_"));
  }
  /**
   * The export/import getters span three packages: gw.exportimport, its entityimport subpackage
   * and its resolver subpackage. The full package in the literal and in the cast must agree for
   * each one.
   */
  public static gw.exportimport.IExcelFileWriterExtensions getIExcelFileWriterExtensions() {
    return (gw.exportimport.IExcelFileWriterExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.exportimport.IExcelFileWriterExtensions", "_default_"));
  }
  public static gw.exportimport.entityimport.IImportStrategyRegistryExtensions getIImportStrategyRegistryExtensions() {
    return (gw.exportimport.entityimport.IImportStrategyRegistryExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.exportimport.entityimport.IImportStrategyRegistryExtensions", "_default_"));
  }
  public static gw.exportimport.resolver.IColumnDataResolverFactoryExtensions getIColumnDataResolverFactoryExtensions() {
    return (gw.exportimport.resolver.IColumnDataResolverFactoryExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.exportimport.resolver.IColumnDataResolverFactoryExtensions", "_default_"));
  }
  public static gw.exportimport.IExportImportConfigurableConstantsExtensions getIExportImportConfigurableConstantsExtensions() {
    return (gw.exportimport.IExportImportConfigurableConstantsExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.exportimport.IExportImportConfigurableConstantsExtensions", "_default_"));
  }
  public static gw.web.productmodel.IProductModelSyncIssuesHandlerExtensions getIProductModelSyncIssuesHandlerExtensions() {
    return (gw.web.productmodel.IProductModelSyncIssuesHandlerExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.web.productmodel.IProductModelSyncIssuesHandlerExtensions", "_default_"));
  }
  public static gw.api.productmodel.IProductExtensions getIProductExtensions() {
    return (gw.api.productmodel.IProductExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.productmodel.IProductExtensions", "_default_"));
  }
  public static gw.entity.ICoverageExtensions getICoverageExtensions() {
    return (gw.entity.ICoverageExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.entity.ICoverageExtensions", "_default_"));
  }
  /**
   * Two interfaces share the simple name IPCNameMapperExtensions, one in gw.contactmapper.ab900
   * and one in gw.contactmapper.ab1000. Java forbids two no-argument static methods with the same
   * name in one class, even with different return types. Each getter therefore carries a suffix to
   * keep the names distinct.
   */
  public static gw.contactmapper.ab900.IPCNameMapperExtensions getIPCNameMapperExtensions_ab900() {
    return (gw.contactmapper.ab900.IPCNameMapperExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.contactmapper.ab900.IPCNameMapperExtensions", "_default_"));
  }
  /**
   * The _ab900 suffix here sits on an interface from the gw.webservice.pc.pc900.contact package.
   * The suffix only has to keep this method apart from getIAddressServiceExtensions_ab1000, whose
   * type comes from pc1000.
   */
  public static gw.webservice.pc.pc900.contact.IAddressServiceExtensions getIAddressServiceExtensions_ab900() {
    return (gw.webservice.pc.pc900.contact.IAddressServiceExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.webservice.pc.pc900.contact.IAddressServiceExtensions", "_default_"));
  }
  public static gw.webservice.pc.pc900.contact.IAddressDataExtensions getIAddressDataExtensions_ab900() {
    return (gw.webservice.pc.pc900.contact.IAddressDataExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.webservice.pc.pc900.contact.IAddressDataExtensions", "_default_"));
  }
  /**
   * The literal and the cast both carry the full ab1000 package, so this lookup targets a
   * different registry entry from getIPCNameMapperExtensions_ab900. The shared simple name doesn't
   * matter here.
   */
  public static gw.contactmapper.ab1000.IPCNameMapperExtensions getIPCNameMapperExtensions_ab1000() {
    return (gw.contactmapper.ab1000.IPCNameMapperExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.contactmapper.ab1000.IPCNameMapperExtensions", "_default_"));
  }
  public static gw.webservice.pc.pc1000.contact.IAddressServiceExtensions getIAddressServiceExtensions_ab1000() {
    return (gw.webservice.pc.pc1000.contact.IAddressServiceExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.webservice.pc.pc1000.contact.IAddressServiceExtensions", "_default_"));
  }
  /**
   * This getter pairs with getIAddressDataExtensions_ab900 the same way the address-service
   * getters pair. Picking the wrong suffix returns the other package's interface type, which a
   * caller's typed variable would reject at compile time.
   */
  public static gw.webservice.pc.pc1000.contact.IAddressDataExtensions getIAddressDataExtensions_ab1000() {
    return (gw.webservice.pc.pc1000.contact.IAddressDataExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.webservice.pc.pc1000.contact.IAddressDataExtensions", "_default_"));
  }
  /**
   * The contact, contact-address and address getters resolve three independent names in gw.entity.
   * Their relative order in the class has no effect on lookup.
   */
  public static gw.entity.IContactExtensions getIContactExtensions() {
    return (gw.entity.IContactExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.entity.IContactExtensions", "_default_"));
  }
  public static gw.entity.IContactAddressExtensions getIContactAddressExtensions() {
    return (gw.entity.IContactAddressExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.entity.IContactAddressExtensions", "_default_"));
  }
  public static gw.entity.IAddressExtensions getIAddressExtensions() {
    return (gw.entity.IAddressExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.entity.IAddressExtensions", "_default_"));
  }
  /**
   * Both the transaction-finder getter here and getTransactionFinderFactory further down look up
   * by name. Neither one calls the other.
   */
  public static gw.financials.IPostedTransactionFinderExtensions getIPostedTransactionFinderExtensions() {
    return (gw.financials.IPostedTransactionFinderExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.financials.IPostedTransactionFinderExtensions", "_default_"));
  }
  public static gw.entity.ICostExtensions getICostExtensions() {
    return (gw.entity.ICostExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.entity.ICostExtensions", "_default_"));
  }
  public static gw.rating.flow.util.IQueryUtilsExtensions getIQueryUtilsExtensions() {
    return (gw.rating.flow.util.IQueryUtilsExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.flow.util.IQueryUtilsExtensions", "_default_"));
  }
  public static gw.rating.rtm.domain.table.IRateTableCellExtensions getIRateTableCellExtensions() {
    return (gw.rating.rtm.domain.table.IRateTableCellExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.rtm.domain.table.IRateTableCellExtensions", "_default_"));
  }
  public static gw.rating.rtm.excel.IExcelAutoSizerExtensions getIExcelAutoSizerExtensions() {
    return (gw.rating.rtm.excel.IExcelAutoSizerExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.rtm.excel.IExcelAutoSizerExtensions", "_default_"));
  }
  /**
   * From here on most getters return factory interfaces rather than extension interfaces, but the
   * lookup is identical. getImplementation receives nothing except the resolver, so it sees only
   * the name string and the "_default_" key.
   */
  public static gw.solr.ISolrPolicySearchCriteriaFactory getISolrPolicySearchCriteriaFactory() {
    return (gw.solr.ISolrPolicySearchCriteriaFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.solr.ISolrPolicySearchCriteriaFactory", "_default_"));
  }
  public static gw.solr.ISolrPolicySearchRequestFactory getISolrPolicySearchRequestFactory() {
    return (gw.solr.ISolrPolicySearchRequestFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.solr.ISolrPolicySearchRequestFactory", "_default_"));
  }
  public static gw.solr.utils.ISolrClientFactory getISolrClientFactory() {
    return (gw.solr.utils.ISolrClientFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.solr.utils.ISolrClientFactory", "_default_"));
  }
  public static gw.solr.ISolrPolicyDeleteRequestFactory getISolrPolicyDeleteRequestFactory() {
    return (gw.solr.ISolrPolicyDeleteRequestFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.solr.ISolrPolicyDeleteRequestFactory", "_default_"));
  }
  /**
   * The criteria, search-request, client, delete-request and index-request getters for Solr are
   * fetched one at a time. Code that needs several of them calls each getter separately, building
   * one resolver per call.
   */
  public static gw.solr.ISolrPolicyIndexRequestFactory getISolrPolicyIndexRequestFactory() {
    return (gw.solr.ISolrPolicyIndexRequestFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.solr.ISolrPolicyIndexRequestFactory", "_default_"));
  }
  /**
   * The interpolation-state factory and the IInterpolationStateExtensions getter further up
   * resolve different names in the same gw.rating.rtm.query package. Each returns only its own
   * interface type.
   */
  public static gw.rating.rtm.query.IInterpolationStateFactory getIInterpolationStateFactory() {
    return (gw.rating.rtm.query.IInterpolationStateFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.rating.rtm.query.IInterpolationStateFactory", "_default_"));
  }
  public static gw.policy.IPolicyPeriodValidationFactory getIPolicyPeriodValidationFactory() {
    return (gw.policy.IPolicyPeriodValidationFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.policy.IPolicyPeriodValidationFactory", "_default_"));
  }
  public static gw.job.IQuoteHaltedExceptionFactory getIQuoteHaltedExceptionFactory() {
    return (gw.job.IQuoteHaltedExceptionFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.job.IQuoteHaltedExceptionFactory", "_default_"));
  }
  /**
   * The line-of-business factory getters for class code search criteria, tax location queries and
   * territory lookup queries share the gw.lob package. Each still resolves its own fully qualified
   * name.
   */
  public static gw.lob.ICPClassCodeSearchCriteriaFactory getICPClassCodeSearchCriteriaFactory() {
    return (gw.lob.ICPClassCodeSearchCriteriaFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.lob.ICPClassCodeSearchCriteriaFactory", "_default_"));
  }
  public static gw.lob.ITaxLocationQueryBuilderFactory getITaxLocationQueryBuilderFactory() {
    return (gw.lob.ITaxLocationQueryBuilderFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.lob.ITaxLocationQueryBuilderFactory", "_default_"));
  }
  public static gw.lob.ITerritoryLookupQueryBuilderFactory getITerritoryLookupQueryBuilderFactory() {
    return (gw.lob.ITerritoryLookupQueryBuilderFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.lob.ITerritoryLookupQueryBuilderFactory", "_default_"));
  }
  public static gw.exportimport.IExcelExporterFactory getIExcelExporterFactory() {
    return (gw.exportimport.IExcelExporterFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.exportimport.IExcelExporterFactory", "_default_"));
  }
  /**
   * This getter follows the same _ab900 / _ab1000 suffix rule as the contact getters above. Both
   * IAddressDataCopierFactory types exist, in the pc900 and pc1000 packages.
   */
  public static gw.webservice.pc.pc900.contact.IAddressDataCopierFactory getIAddressDataCopierFactory_ab900() {
    return (gw.webservice.pc.pc900.contact.IAddressDataCopierFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.webservice.pc.pc900.contact.IAddressDataCopierFactory", "_default_"));
  }
  public static gw.webservice.pc.pc1000.contact.IAddressDataCopierFactory getIAddressDataCopierFactory_ab1000() {
    return (gw.webservice.pc.pc1000.contact.IAddressDataCopierFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.webservice.pc.pc1000.contact.IAddressDataCopierFactory", "_default_"));
  }
  /**
   * This type has no leading I. The method name follows the simple type name as it stands, and the
   * lookup is unchanged.
   */
  public static gw.api.domain.financials.TransactionFinderFactory getTransactionFinderFactory() {
    return (gw.api.domain.financials.TransactionFinderFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.domain.financials.TransactionFinderFactory", "_default_"));
  }
  public static gw.pcf.rating.rtm.IRateTableParameterSetHelperFactory getIRateTableParameterSetHelperFactory() {
    return (gw.pcf.rating.rtm.IRateTableParameterSetHelperFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.pcf.rating.rtm.IRateTableParameterSetHelperFactory", "_default_"));
  }
  public static gw.pcf.rating.flow.IRateRoutineParameterSetHelperFactory getIRateRoutineParameterSetHelperFactory() {
    return (gw.pcf.rating.flow.IRateRoutineParameterSetHelperFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.pcf.rating.flow.IRateRoutineParameterSetHelperFactory", "_default_"));
  }
  public static gw.contact.PolicyContactRoleQueryBuilderExtensions getPolicyContactRoleQueryBuilderExtensions() {
    return (gw.contact.PolicyContactRoleQueryBuilderExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.contact.PolicyContactRoleQueryBuilderExtensions", "_default_"));
  }
  public static gw.contact.ContactQueryBuilderExtensions getContactQueryBuilderExtensions() {
    return (gw.contact.ContactQueryBuilderExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.contact.ContactQueryBuilderExtensions", "_default_"));
  }
  public static gw.contact.AddressQueryBuilderExtensions getAddressQueryBuilderExtensions() {
    return (gw.contact.AddressQueryBuilderExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.contact.AddressQueryBuilderExtensions", "_default_"));
  }
  /**
   * The type here comes from a gw.api subpackage rather than the gw packages most getters use. The
   * string literal has to carry that longer package path in full, just as the cast does.
   */
  public static gw.api.rating.dtobased.DTORatingExtensions getDTORatingExtensions() {
    return (gw.api.rating.dtobased.DTORatingExtensions)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.DTORatingExtensions", "_default_"));
  }
  /**
   * Adding a getter means appending one method of this shape with a matching return type, cast and
   * literal. Nothing else in this class lists the interfaces, so no other line here needs to
   * change.
   */
  public static gw.validation.IPCValidationResultFactory getIPCValidationResultFactory() {
    return (gw.validation.IPCValidationResultFactory)gw.api.extension.GWExtensionInterfacesEnhancement.getImplementation(new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.validation.IPCValidationResultFactory", "_default_"));
  }

}
