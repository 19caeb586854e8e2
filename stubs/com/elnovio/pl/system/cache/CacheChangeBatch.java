// Stand-in for the host platform's CacheChangeBatch: only the members this code base calls.
package com.elnovio.pl.system.cache;

import com.elnovio.pl.system.cache2.CacheChange;
import gw.entity.IEntityType;

public class CacheChangeBatch {
  public boolean containsChangesFor(IEntityType iEntityType) {
    return false;
  }

  public CacheChange[] getRemovedOfBeanClass(IEntityType iEntityType) {
    return null;
  }

  public CacheChange[] getUpdatedOfBeanClass(IEntityType iEntityType) {
    return null;
  }
}
