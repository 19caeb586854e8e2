// Stand-in for the host platform's ServerMode: only the members this code base calls.
package com.elnovio.pl.system.server;

public class ServerMode {
  public boolean isDev() {
    return false;
  }

  public boolean isProduction() {
    return false;
  }
}
