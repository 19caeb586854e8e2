// Stand-in for the host platform's PLDependencies: only the members this code base calls.
package com.elnovio.pl.system.dependency;

import com.elnovio.pc.domain.activity.ActivityFinder;
import com.elnovio.pc.domain.archiving.PCDomainGraphSupport;
import com.elnovio.pc.domain.assignment.PCAssignmentEngineImpl;
import com.elnovio.pc.domain.community.PCOrganizationFinder;
import com.elnovio.pc.domain.document.DocumentFinder;
import com.elnovio.pc.domain.document.impl.DocumentFinderImpl;
import com.elnovio.pc.system.bundle.validation.ValidatableBeanSorterPCImpl;
import com.elnovio.pc.system.entity.PCBeanClassFactoryImpl;
import com.elnovio.pc.system.entity.PCEffDatedDiffItemFactory;
import com.elnovio.pc.system.exim.PCExportDataSetFactoryImpl;
import com.elnovio.pc.system.integration.messaging.dispatch.PCMessageFinderDB;
import com.elnovio.pc.system.integration.messaging.dispatch.PCMessagingHelper;
import com.elnovio.pc.system.integration.messaging.dispatch.PCMessagingHelperProxy;
import com.elnovio.pc.system.integration.messaging.events.PCMessageGeneratorImpl;
import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pc.system.security.PCSecurityManagerImpl;
import com.elnovio.pc.system.server.PCDefaultDataFactory;
import com.elnovio.pc.system.service.PCLocalServiceFactory;
import com.elnovio.pc.system.solr.PCSolrServerMgr;
import com.elnovio.pc.system.workflow.impl.WorkflowFinderImpl;
import com.elnovio.pc.web.controller.PCWebControllerImpl;
import com.elnovio.pc.web.controller.PCWebSessionFactoryImpl;
import com.elnovio.pc.web.navigation.PolicyCenterStaticPCFLocationInfo;
import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import com.elnovio.pl.domain.community.GroupFinder;
import com.elnovio.pl.domain.community.OrganizationFinder;
import com.elnovio.pl.domain.community.SecurityZoneFinder;
import com.elnovio.pl.domain.community.UserFinder;
import com.elnovio.pl.domain.activity.ActivityPatternCacheBase;
import entity.ActivityPattern;
import com.elnovio.pl.domain.contact.ContactFinder;
import com.elnovio.pl.domain.geodata.zone.config.ZoneConfiguration;
import com.elnovio.pl.system.batchprocessing.BatchProcessFactory;
import com.elnovio.pl.system.batchprocessing.BatchProcessManager;
import com.elnovio.pl.system.cache.GlobalCache;
import com.elnovio.pl.system.exim.XMLImporter;
import com.elnovio.pl.system.integration.messaging.config.MessagingConfiguration;
import com.elnovio.pl.system.integration.plugins.PluginConfig;
import com.elnovio.pl.system.locale.Languages;
import com.elnovio.pl.system.parameter.ParameterFinder;
import com.elnovio.pl.system.query.CoreFinder;
import com.elnovio.pl.system.security.PermissionCache;
import com.elnovio.pl.system.security.RoleFinder;
import com.elnovio.pl.system.security.SuperUserIdentifier;
import com.elnovio.pl.system.server.ServerMode;
import com.elnovio.pl.system.service.context.ServiceTokenManager;
import com.elnovio.pl.system.solr.PLSolrServerMgr;
import com.elnovio.pl.system.integration.messaging.QPlexor;
import com.elnovio.pl.system.service.search.config.SearchConfiguration;
import com.elnovio.pl.system.util.SystemClock;
import com.elnovio.pl.system.workqueue.DistributedWorkerManager;
import com.elnovio.pl.web.controller.WebController;
import com.elnovio.pl.web.navigation.Navigator;
import com.elnovio.pl.web.render.template.WebTemplateRendererImpl;
import com.elnovio.pl.web.treeview.team.TeamModelFactory;

public class PLDependencies {
  private static ActivityFinder _activityFinder;

  public static ActivityFinder getActivityFinder() {
    return _activityFinder;
  }

  public static void setActivityFinder(ActivityFinder activityFinder) {
    _activityFinder = activityFinder;
  }

  private static ActivityPatternCacheBase<ActivityPattern> _activityPatternCache;

  public static ActivityPatternCacheBase<ActivityPattern> getActivityPatternCache() {
    return _activityPatternCache;
  }

  private static PCAssignmentEngineImpl _assignmentEngine;

  public static PCAssignmentEngineImpl getAssignmentEngine() {
    return _assignmentEngine;
  }

  private static BatchProcessFactory _batchProcessFactory;

  public static BatchProcessFactory getBatchProcessFactory() {
    return _batchProcessFactory;
  }

  public static void setBatchProcessFactory(BatchProcessFactory batchProcessFactory) {
    _batchProcessFactory = batchProcessFactory;
  }

  private static final BatchProcessManager BATCH_PROCESS_MANAGER = new BatchProcessManager();

  public static BatchProcessManager getBatchProcessManager() {
    return BATCH_PROCESS_MANAGER;
  }

  private static final com.elnovio.pl.system.calendar.BusinessCalendar BUSINESS_CALENDAR = new com.elnovio.pl.system.calendar.BusinessCalendar();

  public static com.elnovio.pl.system.calendar.BusinessCalendar getBusinessCalendar() {
    return BUSINESS_CALENDAR;
  }

  private static final CommonDependencies COMMON_DEPENDENCIES = new CommonDependencies();

  public static CommonDependencies getCommonDependencies() {
    return COMMON_DEPENDENCIES;
  }

  private static final ContactFinder CONTACT_FINDER = new ContactFinder();

  public static ContactFinder getContactFinder() {
    return CONTACT_FINDER;
  }

  private static final CoreFinder CORE_FINDER = new CoreFinder();

  public static CoreFinder getCoreFinder() {
    return CORE_FINDER;
  }

  public static Object getDestinationManager() {
    return null;
  }

  private static final DistributedWorkerManager DISTRIBUTED_WORKER_MANAGER = new DistributedWorkerManager();

  public static DistributedWorkerManager getDistributedWorkerManager() {
    return DISTRIBUTED_WORKER_MANAGER;
  }

  private static DocumentFinder _documentFinder;

  public static DocumentFinder getDocumentFinder() {
    return _documentFinder;
  }

  public static com.elnovio.pl.domain.archiving.impl.DomainGraphRegistryImpl getDomainGraphRegistry() {
    return com.elnovio.pl.domain.archiving.impl.DomainGraphRegistryImpl.getInstance();
  }

  private static DomainGraphSupport _domainGraphSupport;

  public static DomainGraphSupport getDomainGraphSupport() {
    return _domainGraphSupport;
  }

  private static final ServerEnvironment ENVIRONMENT = new ServerEnvironment();

  public static ServerEnvironment getEnvironment() {
    return ENVIRONMENT;
  }

  private static com.elnovio.pl.system.security.GWSecurityManagerImpl _gwSecurityManager;

  public static com.elnovio.pl.system.security.GWSecurityManagerImpl getGWSecurityManager() {
    return _gwSecurityManager;
  }

  private static final GlobalCache GLOBAL_CACHE = new GlobalCache();

  public static GlobalCache getGlobalCache() {
    return GLOBAL_CACHE;
  }

  private static GroupFinder _groupFinder;

  public static GroupFinder getGroupFinder() {
    return _groupFinder;
  }

  private static final com.elnovio.pl.system.logging.IntentionalLoggingConfiguration INTENTIONAL_LOGGING_CONFIGURATION =
      new com.elnovio.pl.system.logging.IntentionalLoggingConfiguration();

  public static com.elnovio.pl.system.logging.IntentionalLoggingConfiguration getIntentionalLoggingConfiguration() {
    return INTENTIONAL_LOGGING_CONFIGURATION;
  }

  private static final Languages LANGUAGES = new Languages();

  /** The display keys of src/main/resources/display.properties. */
  public static Languages getLanguages() {
    return LANGUAGES;
  }

  private static final MessagingConfiguration MESSAGING_CONFIGURATION = new MessagingConfiguration();

  public static MessagingConfiguration getMessagingConfiguration() {
    return MESSAGING_CONFIGURATION;
  }

  private static PCMessagingHelper _messagingHelper;

  public static PCMessagingHelper getMessagingHelper() {
    return _messagingHelper;
  }

  // Outside a page request the navigator has no frames and no top location.
  private static final Navigator NAVIGATOR = new Navigator();

  public static Navigator getNavigator() {
    return NAVIGATOR;
  }

  private static OrganizationFinder _organizationFinder;

  public static OrganizationFinder getOrganizationFinder() {
    return _organizationFinder;
  }

  public static Object getPCFService() {
    return null;
  }

  private static final ParameterFinder PARAMETER_FINDER = new ParameterFinder();

  public static ParameterFinder getParameterFinder() {
    return PARAMETER_FINDER;
  }

  private static final PermissionCache PERMISSION_CACHE = new PermissionCache();

  public static PermissionCache getPermissionCache() {
    return PERMISSION_CACHE;
  }

  private static PluginConfig _pluginConfig;

  public static PluginConfig getPluginConfig() {
    return _pluginConfig;
  }

  public static Object getPreprocessor() {
    return null;
  }

  private static final QPlexor QPLEXOR = new QPlexor();

  public static QPlexor getQPlexor() {
    return QPLEXOR;
  }

  private static final com.elnovio.pl.web.navigator.QuickjumpConfigImpl QUICKJUMP_CONFIG = new com.elnovio.pl.web.navigator.QuickjumpConfigImpl();

  public static com.elnovio.pl.web.navigator.QuickjumpConfigImpl getQuickjumpConfig() {
    return QUICKJUMP_CONFIG;
  }

  public static RoleFinder getRoleFinder() {
    return null;
  }

  private static final SearchConfiguration SEARCH_CONFIGURATION = new SearchConfiguration();

  public static SearchConfiguration getSearchConfiguration() {
    return SEARCH_CONFIGURATION;
  }

  private static final SecurityZoneFinder SECURITY_ZONE_FINDER = new SecurityZoneFinder();

  public static SecurityZoneFinder getSecurityZoneFinder() {
    return SECURITY_ZONE_FINDER;
  }

  private static final ServerMode SERVER_MODE = new ServerMode();

  // The stand-in server runs neither in development nor in production mode.
  public static ServerMode getServerMode() {
    return SERVER_MODE;
  }

  private static final ServiceTokenManager SERVICE_TOKEN_MANAGER = new ServiceTokenManager();

  public static ServiceTokenManager getServiceTokenManager() {
    return SERVICE_TOKEN_MANAGER;
  }

  private static PLSolrServerMgr _solrServerMgr;

  public static PLSolrServerMgr getSolrServerMgr() {
    return _solrServerMgr;
  }

  private static final SuperUserIdentifier SUPER_USER_IDENTIFIER = new SuperUserIdentifier();

  public static SuperUserIdentifier getSuperUserIdentifier() {
    return SUPER_USER_IDENTIFIER;
  }

  private static SystemClock _systemClock = new SystemClock();

  public static SystemClock getSystemClock() {
    return _systemClock;
  }

  static void setSystemClock(SystemClock systemClock) {
    _systemClock = systemClock;
  }

  private static TeamModelFactory _teamModelFactory;

  public static TeamModelFactory getTeamModelFactory() {
    return _teamModelFactory;
  }

  private static final UserFinder USER_FINDER = new UserFinder();

  public static UserFinder getUserFinder() {
    return USER_FINDER;
  }

  private static WebController _webController;

  public static WebController getWebController() {
    return _webController;
  }

  private static Object _webTemplateRenderer;

  public static Object getWebTemplateRenderer() {
    return _webTemplateRenderer;
  }

  private static Object _workflowEngine;

  public static Object getWorkflowEngine() {
    return _workflowEngine;
  }

  public static void setWorkflowEngine(Object workflowEngine) {
    _workflowEngine = workflowEngine;
  }

  private static final XMLImporter XML_IMPORTER = new XMLImporter();

  public static XMLImporter getXmlImporter() {
    return XML_IMPORTER;
  }

  public static ZoneConfiguration getZoneConfiguration() {
    return null;
  }

  public static void setActivityPatternCache(ActivityPatternCacheBase<ActivityPattern> activityPatternCache) {
    _activityPatternCache = activityPatternCache;
  }

  public static void setAssignmentEngine(PCAssignmentEngineImpl pcAssignmentEngineImpl) {
    _assignmentEngine = pcAssignmentEngineImpl;
  }

  private static PCBeanClassFactoryImpl _beanClassFactory;

  public static PCBeanClassFactoryImpl getBeanClassFactory() {
    return _beanClassFactory;
  }

  public static void setBeanClassFactory(PCBeanClassFactoryImpl pcBeanClassFactoryImpl) {
    _beanClassFactory = pcBeanClassFactoryImpl;
  }

  private static com.elnovio.pl.system.server.DefaultDataFactory _defaultDataFactory;

  public static com.elnovio.pl.system.server.DefaultDataFactory getDefaultDataFactory() {
    return _defaultDataFactory;
  }

  public static void setDefaultDataFactory(PCDefaultDataFactory pcDefaultDataFactory) {
    _defaultDataFactory = pcDefaultDataFactory;
  }

  private static PCEffDatedDiffItemFactory _diffItemFactory;

  public static PCEffDatedDiffItemFactory getDiffItemFactory() {
    return _diffItemFactory;
  }

  public static void setDiffItemFactory(PCEffDatedDiffItemFactory pcEffDatedDiffItemFactory) {
    _diffItemFactory = pcEffDatedDiffItemFactory;
  }

  public static void setDocumentFinder(DocumentFinderImpl documentFinderImpl) {
    _documentFinder = documentFinderImpl;
  }

  public static void setDomainGraphSupport(PCDomainGraphSupport pcDomainGraphSupport) {
    _domainGraphSupport = pcDomainGraphSupport;
  }

  private static PCExportDataSetFactoryImpl _exportDataSetFactory;

  public static PCExportDataSetFactoryImpl getExportDataSetFactory() {
    return _exportDataSetFactory;
  }

  public static void setExportDataSetFactory(PCExportDataSetFactoryImpl pcExportDataSetFactoryImpl) {
    _exportDataSetFactory = pcExportDataSetFactoryImpl;
  }

  public static void setGWSecurityManager(com.elnovio.pl.system.security.GWSecurityManagerImpl gwSecurityManager) {
    _gwSecurityManager = gwSecurityManager;
  }

  public static void setGroupFinder(GroupFinder groupFinder) {
    _groupFinder = groupFinder;
  }

  private static com.elnovio.pl.system.security.impl.LoginManagerImpl _loginManager;

  public static com.elnovio.pl.system.security.impl.LoginManagerImpl getLoginManager() {
    return _loginManager;
  }

  public static void setLoginManager(PCLoginManager pcLoginManager) {
    _loginManager = pcLoginManager;
  }

  private static PCMessageFinderDB _messageFinder;

  public static PCMessageFinderDB getMessageFinder() {
    return _messageFinder;
  }

  public static void setMessageFinder(PCMessageFinderDB pcMessageFinderDB) {
    _messageFinder = pcMessageFinderDB;
  }

  private static PCMessageGeneratorImpl _messageGenerator;

  public static PCMessageGeneratorImpl getMessageGenerator() {
    return _messageGenerator;
  }

  public static void setMessageGenerator(PCMessageGeneratorImpl pcMessageGeneratorImpl) {
    _messageGenerator = pcMessageGeneratorImpl;
  }

  public static void setMessagingHelper(PCMessagingHelperProxy pcMessagingHelperProxy) {
    _messagingHelper = pcMessagingHelperProxy;
  }

  public static void setOrganizationFinder(PCOrganizationFinder pcOrganizationFinder) {
    _organizationFinder = pcOrganizationFinder;
  }

  public static void setPluginConfig(PCPluginConfig pcPluginConfig) {
    _pluginConfig = pcPluginConfig;
  }

  private static PCLocalServiceFactory _serviceFactory;

  public static PCLocalServiceFactory getServiceFactory() {
    return _serviceFactory;
  }

  public static void setServiceFactory(PCLocalServiceFactory pcLocalServiceFactory) {
    _serviceFactory = pcLocalServiceFactory;
  }

  public static void setSolrServerMgr(PCSolrServerMgr pcSolrServerMgr) {
    _solrServerMgr = pcSolrServerMgr;
  }

  private static PolicyCenterStaticPCFLocationInfo _staticPCFLocationInfo;

  public static PolicyCenterStaticPCFLocationInfo getStaticPCFLocationInfo() {
    return _staticPCFLocationInfo;
  }

  public static void setStaticPCFLocationInfo(PolicyCenterStaticPCFLocationInfo policyCenterStaticPCFLocationInfo) {
    _staticPCFLocationInfo = policyCenterStaticPCFLocationInfo;
  }

  public static void setTeamModelFactory(TeamModelFactory teamModelFactory) {
    _teamModelFactory = teamModelFactory;
  }

  private static ValidatableBeanSorterPCImpl _validatableBeanSorter;

  public static ValidatableBeanSorterPCImpl getValidatableBeanSorter() {
    return _validatableBeanSorter;
  }

  public static void setValidatableBeanSorter(ValidatableBeanSorterPCImpl validatableBeanSorterPCImpl) {
    _validatableBeanSorter = validatableBeanSorterPCImpl;
  }

  public static void setWebController(PCWebControllerImpl pcWebControllerImpl) {
    _webController = pcWebControllerImpl;
  }

  private static com.elnovio.pl.web.controller.WebSessionFactory _webSessionFactory;

  public static com.elnovio.pl.web.controller.WebSessionFactory getWebSessionFactory() {
    return _webSessionFactory;
  }

  public static void setWebSessionFactory(PCWebSessionFactoryImpl pcWebSessionFactoryImpl) {
    _webSessionFactory = pcWebSessionFactoryImpl;
  }

  public static void setWebTemplateRenderer(WebTemplateRendererImpl webTemplateRendererImpl) {
    _webTemplateRenderer = webTemplateRendererImpl;
  }

  private static WorkflowFinderImpl _workflowFinder;

  public static WorkflowFinderImpl getWorkflowFinder() {
    return _workflowFinder;
  }

  public static void setWorkflowFinder(WorkflowFinderImpl workflowFinderImpl) {
    _workflowFinder = workflowFinderImpl;
  }
}
