// Stand-in for the host platform's DestinationConfig: only the members this code base calls.
package com.elnovio.pl.system.integration.messaging.config;

public class DestinationConfig {
  public Integer getDestID() {
    return null;
  }

  public String getName() {
    return null;
  }
}
