// Stand-in for the host platform's EventDescriptor: only the members this code base calls.
package com.elnovio.pl.system.integration.messaging.events;

import entity.KeyableBean;

public class EventDescriptor {
  public KeyableBean getTopLevelObject() {
    return null;
  }
}
