// Stand-in for the host platform's PublicIdFinderImpl: only the members this code base calls.
// In memory: finds the stored bean through the core finder.
package com.elnovio.pl.system.exim;

import com.elnovio.pl.system.dependency.PLDependencies;
import entity.KeyableBean;
import gw.entity.IEntityType;

public class PublicIdFinderImpl {
  public KeyableBean findByPublicId(IEntityType beanClass, String publicId) {
    return PLDependencies.getCoreFinder().baseFindByPublicId(beanClass, publicId);
  }
}
