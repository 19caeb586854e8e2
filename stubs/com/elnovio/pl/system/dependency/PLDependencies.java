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

  public static BatchProcessManager getBatchProcessManager() {
    return null;
  }

  private static final com.elnovio.pl.system.calendar.BusinessCalendar BUSINESS_CALENDAR = new com.elnovio.pl.system.calendar.BusinessCalendar();

  public static com.elnovio.pl.system.calendar.BusinessCalendar getBusinessCalendar() {
    return BUSINESS_CALENDAR;
  }

  private static final CommonDependencies COMMON_DEPENDENCIES = new CommonDependencies();

  public static CommonDependencies getCommonDependencies() {
    return COMMON_DEPENDENCIES;
  }

  public static ContactFinder getContactFinder() {
    return null;
  }

  public static CoreFinder getCoreFinder() {
    return null;
  }

  public static Object getDestinationManager() {
    return null;
  }

  public static DistributedWorkerManager getDistributedWorkerManager() {
    return null;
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

  public static Languages getLanguages() {
    return null;
  }

  public static MessagingConfiguration getMessagingConfiguration() {
    return null;
  }

  private static PCMessagingHelper _messagingHelper;

  public static PCMessagingHelper getMessagingHelper() {
    return _messagingHelper;
  }

  public static Navigator getNavigator() {
    return null;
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

  public static Object getWorkflowEngine() {
    return null;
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

  public static void setBeanClassFactory(PCBeanClassFactoryImpl pcBeanClassFactoryImpl) {
  }

  private static com.elnovio.pl.system.server.DefaultDataFactory _defaultDataFactory;

  public static com.elnovio.pl.system.server.DefaultDataFactory getDefaultDataFactory() {
    return _defaultDataFactory;
  }

  public static void setDefaultDataFactory(PCDefaultDataFactory pcDefaultDataFactory) {
    _defaultDataFactory = pcDefaultDataFactory;
  }

  public static void setDiffItemFactory(PCEffDatedDiffItemFactory pcEffDatedDiffItemFactory) {
  }

  public static void setDocumentFinder(DocumentFinderImpl documentFinderImpl) {
    _documentFinder = documentFinderImpl;
  }

  public static void setDomainGraphSupport(PCDomainGraphSupport pcDomainGraphSupport) {
    _domainGraphSupport = pcDomainGraphSupport;
  }

  public static void setExportDataSetFactory(PCExportDataSetFactoryImpl pcExportDataSetFactoryImpl) {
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

  public static void setMessageFinder(PCMessageFinderDB pcMessageFinderDB) {
  }

  public static void setMessageGenerator(PCMessageGeneratorImpl pcMessageGeneratorImpl) {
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

  public static void setServiceFactory(PCLocalServiceFactory pcLocalServiceFactory) {
  }

  public static void setSolrServerMgr(PCSolrServerMgr pcSolrServerMgr) {
    _solrServerMgr = pcSolrServerMgr;
  }

  public static void setStaticPCFLocationInfo(PolicyCenterStaticPCFLocationInfo policyCenterStaticPCFLocationInfo) {
  }

  public static void setTeamModelFactory(TeamModelFactory teamModelFactory) {
    _teamModelFactory = teamModelFactory;
  }

  public static void setValidatableBeanSorter(ValidatableBeanSorterPCImpl validatableBeanSorterPCImpl) {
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

  public static void setWorkflowFinder(WorkflowFinderImpl workflowFinderImpl) {
  }
}
