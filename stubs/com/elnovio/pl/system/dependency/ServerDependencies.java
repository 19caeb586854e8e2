// Stand-in for the host platform's ServerDependencies: only the members this code base calls.
package com.elnovio.pl.system.dependency;

import com.elnovio.pc.system.staging.PCLoaderCallbackLoader;
import com.elnovio.pl.system.cluster.ClusterChannel;
import com.elnovio.pl.system.server.config.manager.SystemConfiguration;
import com.elnovio.pl.system.transaction.TransactionManager;

public class ServerDependencies {
  // The channel of a cluster of this one server: no other member hears what it sends.
  private static final ClusterChannel CLUSTER_CHANNEL = new ClusterChannel();

  public static ClusterChannel getClusterChannel() {
    return CLUSTER_CHANNEL;
  }

  private static final com.elnovio.pl.system.lock.LockManagerFactory LOCK_MANAGER_FACTORY = new com.elnovio.pl.system.lock.LockManagerFactory();

  public static com.elnovio.pl.system.lock.LockManagerFactory getLockManagerFactory() {
    return LOCK_MANAGER_FACTORY;
  }

  private static final SystemConfiguration SYSTEM_CONFIGURATION = new SystemConfiguration();

  public static SystemConfiguration getSystemConfiguration() {
    return SYSTEM_CONFIGURATION;
  }

  private static final TransactionManager TRANSACTION_MANAGER = new TransactionManager();

  public static TransactionManager getTransactionManager() {
    return TRANSACTION_MANAGER;
  }

  public static void setLoaderCallbackLoader(PCLoaderCallbackLoader pcLoaderCallbackLoader) {
  }
}
