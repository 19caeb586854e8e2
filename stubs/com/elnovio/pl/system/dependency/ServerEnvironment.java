// Stand-in for the host platform's server environment: the id of the one running server (the host name and process id).
package com.elnovio.pl.system.dependency;

import java.lang.management.ManagementFactory;

public class ServerEnvironment {
  private final String _serverId = ManagementFactory.getRuntimeMXBean().getName();

  public String getServerId() {
    return _serverId;
  }
}
