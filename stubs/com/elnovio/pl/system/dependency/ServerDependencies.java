// Stand-in for the host platform's ServerDependencies: only the members this code base calls.
package com.elnovio.pl.system.dependency;

import com.elnovio.pc.system.staging.PCLoaderCallbackLoader;
import com.elnovio.pl.system.cluster.ClusterChannel;
import com.elnovio.pl.system.server.config.manager.SystemConfiguration;

public class ServerDependencies {
  public static ClusterChannel getClusterChannel() {
    return null;
  }

  public static Object getLockManagerFactory() {
    return null;
  }

  public static SystemConfiguration getSystemConfiguration() {
    return null;
  }

  public static Object getTransactionManager() {
    return null;
  }

  public static void setLoaderCallbackLoader(PCLoaderCallbackLoader pcLoaderCallbackLoader) {
  }
}
