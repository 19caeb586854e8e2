// Stand-in for the host platform's ServerMode: only the members this code base calls.
package com.elnovio.pl.system.server;

import gw.api.system.ConfigSettings;

/** The server's mode, from the deployment's setting ServerMode ("dev" or "prod"); unset, it is neither. */
public class ServerMode {
  public boolean isDev() {
    return "dev".equalsIgnoreCase(ConfigSettings.get("ServerMode"));
  }

  public boolean isProduction() {
    return "prod".equalsIgnoreCase(ConfigSettings.get("ServerMode"));
  }
}
