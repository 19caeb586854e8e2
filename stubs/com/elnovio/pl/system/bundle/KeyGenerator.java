// Stand-in for the host platform's KeyGenerator: only the members this code base calls.
package com.elnovio.pl.system.bundle;

import gw.entity.IEntityType;

public class KeyGenerator {
  public Object getNextID(IEntityType iEntityType) {
    return null;
  }
}
