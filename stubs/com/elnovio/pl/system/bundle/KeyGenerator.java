// Stand-in for the host platform's KeyGenerator: only the members this code base calls.
package com.elnovio.pl.system.bundle;

import gw.entity.IEntityType;

public class KeyGenerator {
  /**
   * The next key for the given type, from the store's one sequence.
   */
  public gw.pl.persistence.core.Key getNextID(IEntityType iEntityType) {
    return new gw.pl.persistence.core.Key(iEntityType, BeanStore.nextId());
  }
}
