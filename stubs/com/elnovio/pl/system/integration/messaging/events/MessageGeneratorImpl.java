// Stand-in for the host platform's MessageGeneratorImpl: only the members this code base calls.
package com.elnovio.pl.system.integration.messaging.events;

public class MessageGeneratorImpl {
  private final EventGenerator _eventGenerator;

  public MessageGeneratorImpl(EventGenerator eventGenerator) {
    _eventGenerator = eventGenerator;
  }

}
