// Stand-in for the host platform's SystemConfiguration: only the members this code base calls.
package com.elnovio.pl.system.server.config.manager;

public class SystemConfiguration {
  public void setParameterValue(Object o, boolean b) {
  }
}
