// Stand-in for the host platform's PublicIdFinderImpl: only the members this code base calls.
package com.elnovio.pl.system.exim;

import entity.KeyableBean;
import gw.entity.IEntityType;

public class PublicIdFinderImpl {
  public KeyableBean findByPublicId(IEntityType beanClass, String publicId) {
    return null;
  }
}
