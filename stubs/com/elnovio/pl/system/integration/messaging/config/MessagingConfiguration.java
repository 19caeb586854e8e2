// Stand-in for the host platform's MessagingConfiguration: only the members this code base calls.
// The stand-in server configures no messaging destinations.
package com.elnovio.pl.system.integration.messaging.config;

public class MessagingConfiguration {
  private final DestinationConfig[] _destinations = new DestinationConfig[0];

  public DestinationConfig getDestination(int i) {
    for (DestinationConfig destination : _destinations) {
      if (destination.getDestID() != null && destination.getDestID() == i) {
        return destination;
      }
    }
    return null;
  }

  public DestinationConfig[] getDestinations() {
    return _destinations.clone();
  }
}
