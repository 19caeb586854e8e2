// Stand-in for the host platform's MessagingConfiguration: only the members this code base calls.
package com.elnovio.pl.system.integration.messaging.config;

public class MessagingConfiguration {
  public DestinationConfig getDestination(int i) {
    return null;
  }

  public DestinationConfig[] getDestinations() {
    return null;
  }
}
