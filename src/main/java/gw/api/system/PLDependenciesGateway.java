/*
 * Exposes selected platform services through public static getters. Fifteen of the seventeen
 * getters hand straight through to PLDependencies, while getCryptUtil and getKeyGenerator go to
 * CryptUtil and DatabaseDependencies instead. No state is kept here, so each call returns whatever
 * those sources return at that moment. The last two methods set and clear the provider held by
 * ThreadLocalBundleProvider.
 */
package gw.api.system;

import com.elnovio.commons.entity.type.ThreadLocalBundleProvider;
import com.elnovio.commons.util.CryptUtil;
import com.elnovio.pl.domain.community.UserFinder;
import com.elnovio.pl.domain.geodata.zone.config.ZoneConfiguration;
import com.elnovio.pl.system.batchprocessing.BatchProcessManager;
import com.elnovio.pl.system.bundle.KeyGenerator;
import com.elnovio.pl.system.cache.GlobalCache;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.dependency.CommonDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.messaging.config.MessagingConfiguration;
import com.elnovio.pl.system.integration.plugins.PluginConfig;
import com.elnovio.pl.system.security.RoleFinder;
import com.elnovio.pl.system.security.SuperUserIdentifier;
import com.elnovio.pl.system.server.ServerMode;
import com.elnovio.pl.system.service.context.ServiceTokenManager;
import com.elnovio.pl.system.util.SystemClock;
import com.elnovio.pl.system.workqueue.DistributedWorkerManager;
import com.elnovio.pl.web.controller.WebController;
import com.elnovio.pl.web.navigation.Navigator;

import gw.pl.persistence.core.BundleProvider;

/**
 * A gateway to the internal class PLDependencies.
 */
public class PLDependenciesGateway {
  public static BatchProcessManager getBatchProcessManager() {
    return PLDependencies.getBatchProcessManager();
  }

  public static CommonDependencies getCommonDependencies() {
    return PLDependencies.getCommonDependencies();
  }

  public static DistributedWorkerManager getDistributedWorkerManager() {
    return PLDependencies.getDistributedWorkerManager();
  }

  public static GlobalCache getGlobalCache() {
    return PLDependencies.getGlobalCache();
  }

  public static PluginConfig getPluginConfig() {
    return PLDependencies.getPluginConfig();
  }

  public static ServerMode getServerMode() {
    return PLDependencies.getServerMode();
  }

  public static ServiceTokenManager getServiceTokenManager() {
    return PLDependencies.getServiceTokenManager();
  }

  public static SuperUserIdentifier getSuperUserIdentifier() {
    return PLDependencies.getSuperUserIdentifier();
  }

  public static SystemClock getSystemClock() {
    return PLDependencies.getSystemClock();
  }

  public static UserFinder getUserFinder() {
    return PLDependencies.getUserFinder();
  }

  public static WebController getWebController() {
    return PLDependencies.getWebController();
  }

  public static ZoneConfiguration getZoneConfiguration() {
    return PLDependencies.getZoneConfiguration();
  }

  /**
   * Unlike its neighbours, this is not routed through PLDependencies; it returns CryptUtil's
   * shared instance.
   */
  public static CryptUtil getCryptUtil() {
    return CryptUtil.getSharedInstance();
  }

  public static RoleFinder getRoleFinder() {
    return PLDependencies.getRoleFinder();
  }

  public static Navigator getNavigator() {
    return PLDependencies.getNavigator();
  }

  public static MessagingConfiguration getMessagingConfiguration() {
    return PLDependencies.getMessagingConfiguration();
  }

  /**
   * Comes from DatabaseDependencies, not PLDependencies, so changes to how PLDependencies is wired
   * do not affect it.
   */
  public static KeyGenerator getKeyGenerator() {
    return DatabaseDependencies.getKeyGenerator();
  }

  /**
   * Pair each call with clearThreadLocalBundleProvider, for example in a finally block, so that
   * later work does not see a stale provider.
   */
  public static void setThreadLocalBundleProvider(BundleProvider bundleProvider) {
    ThreadLocalBundleProvider.set(bundleProvider);
  }

  /**
   * Counterpart of setThreadLocalBundleProvider; call it once the work that needed the provider is
   * done.
   */
  public static void clearThreadLocalBundleProvider() {
    ThreadLocalBundleProvider.clear();
  }
}
