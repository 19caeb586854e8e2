// Stand-in for the host platform's PublicIdCacheKey: only the members this code base calls.
package com.elnovio.pl.system.exim;

import gw.entity.IEntityType;

public class PublicIdCacheKey {
  public PublicIdCacheKey(IEntityType iEntityType, String s) {
  }

  public Object getPublicId() {
    return null;
  }

  public Object getType() {
    return null;
  }
}
