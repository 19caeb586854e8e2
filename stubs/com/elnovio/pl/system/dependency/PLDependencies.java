// Stand-in for the host platform's PLDependencies: only the members this code base calls.
package com.elnovio.pl.system.dependency;

import com.elnovio.pc.domain.activity.ActivityFinder;
import com.elnovio.pc.domain.activity.impl.ActivityPatternCacheImpl;
import com.elnovio.pc.domain.archiving.PCDomainGraphSupport;
import com.elnovio.pc.domain.assignment.PCAssignmentEngineImpl;
import com.elnovio.pc.domain.community.PCOrganizationFinder;
import com.elnovio.pc.domain.community.impl.PCGroupFinderImpl;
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
import com.elnovio.pl.domain.community.OrganizationFinder;
import com.elnovio.pl.domain.community.UserFinder;
import com.elnovio.pl.domain.contact.ContactFinder;
import com.elnovio.pl.domain.geodata.zone.config.ZoneConfiguration;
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
import com.elnovio.pl.system.util.SystemClock;
import com.elnovio.pl.system.workqueue.DistributedWorkerManager;
import com.elnovio.pl.web.controller.WebController;
import com.elnovio.pl.web.navigation.Navigator;
import com.elnovio.pl.web.render.template.WebTemplateRendererImpl;
import com.elnovio.pl.web.treeview.team.TeamModelFactory;

public class PLDependencies {
  public static ActivityFinder getActivityFinder() {
    return null;
  }

  public static Object getActivityPatternCache() {
    return null;
  }

  public static PCAssignmentEngineImpl getAssignmentEngine() {
    return null;
  }

  public static BatchProcessManager getBatchProcessManager() {
    return null;
  }

  public static Object getBusinessCalendar() {
    return null;
  }

  public static CommonDependencies getCommonDependencies() {
    return null;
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

  public static DocumentFinder getDocumentFinder() {
    return null;
  }

  public static Object getDomainGraphRegistry() {
    return null;
  }

  public static DomainGraphSupport getDomainGraphSupport() {
    return null;
  }

  public static Object getEnvironment() {
    return null;
  }

  public static Object getGWSecurityManager() {
    return null;
  }

  public static GlobalCache getGlobalCache() {
    return null;
  }

  public static Object getGroupFinder() {
    return null;
  }

  public static Object getIntentionalLoggingConfiguration() {
    return null;
  }

  public static Languages getLanguages() {
    return null;
  }

  public static MessagingConfiguration getMessagingConfiguration() {
    return null;
  }

  public static PCMessagingHelper getMessagingHelper() {
    return null;
  }

  public static Navigator getNavigator() {
    return null;
  }

  public static OrganizationFinder getOrganizationFinder() {
    return null;
  }

  public static Object getPCFService() {
    return null;
  }

  public static ParameterFinder getParameterFinder() {
    return null;
  }

  public static PermissionCache getPermissionCache() {
    return null;
  }

  public static PluginConfig getPluginConfig() {
    return null;
  }

  public static Object getPreprocessor() {
    return null;
  }

  public static Object getQPlexor() {
    return null;
  }

  public static Object getQuickjumpConfig() {
    return null;
  }

  public static RoleFinder getRoleFinder() {
    return null;
  }

  public static Object getSearchConfiguration() {
    return null;
  }

  public static Object getSecurityZoneFinder() {
    return null;
  }

  public static ServerMode getServerMode() {
    return null;
  }

  public static ServiceTokenManager getServiceTokenManager() {
    return null;
  }

  public static PLSolrServerMgr getSolrServerMgr() {
    return null;
  }

  public static SuperUserIdentifier getSuperUserIdentifier() {
    return null;
  }

  public static SystemClock getSystemClock() {
    return null;
  }

  public static Object getTeamModelFactory() {
    return null;
  }

  public static UserFinder getUserFinder() {
    return null;
  }

  public static WebController getWebController() {
    return null;
  }

  public static Object getWebTemplateRenderer() {
    return null;
  }

  public static Object getWorkflowEngine() {
    return null;
  }

  public static XMLImporter getXmlImporter() {
    return null;
  }

  public static ZoneConfiguration getZoneConfiguration() {
    return null;
  }

  public static void setActivityPatternCache(ActivityPatternCacheImpl activityPatternCacheImpl) {
  }

  public static void setAssignmentEngine(PCAssignmentEngineImpl pcAssignmentEngineImpl) {
  }

  public static void setBeanClassFactory(PCBeanClassFactoryImpl pcBeanClassFactoryImpl) {
  }

  public static void setDefaultDataFactory(PCDefaultDataFactory pcDefaultDataFactory) {
  }

  public static void setDiffItemFactory(PCEffDatedDiffItemFactory pcEffDatedDiffItemFactory) {
  }

  public static void setDocumentFinder(DocumentFinderImpl documentFinderImpl) {
  }

  public static void setDomainGraphSupport(PCDomainGraphSupport pcDomainGraphSupport) {
  }

  public static void setExportDataSetFactory(PCExportDataSetFactoryImpl pcExportDataSetFactoryImpl) {
  }

  public static void setGWSecurityManager(PCSecurityManagerImpl pcSecurityManagerImpl) {
  }

  public static void setGroupFinder(PCGroupFinderImpl pcGroupFinderImpl) {
  }

  public static void setLoginManager(PCLoginManager pcLoginManager) {
  }

  public static void setMessageFinder(PCMessageFinderDB pcMessageFinderDB) {
  }

  public static void setMessageGenerator(PCMessageGeneratorImpl pcMessageGeneratorImpl) {
  }

  public static void setMessagingHelper(PCMessagingHelperProxy pcMessagingHelperProxy) {
  }

  public static void setOrganizationFinder(PCOrganizationFinder pcOrganizationFinder) {
  }

  public static void setPluginConfig(PCPluginConfig pcPluginConfig) {
  }

  public static void setServiceFactory(PCLocalServiceFactory pcLocalServiceFactory) {
  }

  public static void setSolrServerMgr(PCSolrServerMgr pcSolrServerMgr) {
  }

  public static void setStaticPCFLocationInfo(PolicyCenterStaticPCFLocationInfo policyCenterStaticPCFLocationInfo) {
  }

  public static void setTeamModelFactory(TeamModelFactory teamModelFactory) {
  }

  public static void setValidatableBeanSorter(ValidatableBeanSorterPCImpl validatableBeanSorterPCImpl) {
  }

  public static void setWebController(PCWebControllerImpl pcWebControllerImpl) {
  }

  public static void setWebSessionFactory(PCWebSessionFactoryImpl pcWebSessionFactoryImpl) {
  }

  public static void setWebTemplateRenderer(WebTemplateRendererImpl webTemplateRendererImpl) {
  }

  public static void setWorkflowFinder(WorkflowFinderImpl workflowFinderImpl) {
  }
}
