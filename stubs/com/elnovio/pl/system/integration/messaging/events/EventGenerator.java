// Stand-in for the host platform's EventGenerator: only the members this code base calls.
package com.elnovio.pl.system.integration.messaging.events;

public class EventGenerator {
  private final com.elnovio.pl.system.graph.LinkFactory _linkFactory;

  public EventGenerator(com.elnovio.pl.system.graph.LinkFactory linkFactory) {
    _linkFactory = linkFactory;
  }

}
