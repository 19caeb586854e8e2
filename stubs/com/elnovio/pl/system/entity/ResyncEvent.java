// Stand-in for the host platform's ResyncEvent: only the members this code base calls.
package com.elnovio.pl.system.entity;

import gw.pl.persistence.core.Key;

public class ResyncEvent {
  public ResyncEvent(String s, int i, Key key) {
  }
}
