// Stand-in for the host platform's Finder: only the members this code base calls.
package com.elnovio.pl.system.query;

import gw.api.database.IQueryBeanResult;
import gw.entity.IEntityType;

public class Finder {
  public IQueryBeanResult baseGetAllInstances(IEntityType iEntityType) {
    return null;
  }
}
