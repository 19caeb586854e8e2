// Stand-in for the host platform's CoreFinder: only the members this code base calls.
package com.elnovio.pl.system.query;

import entity.Group;
import entity.KeyableBean;
import gw.api.database.IQueryBeanResult;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;

public class CoreFinder {
  public Group baseFindById(Key key, IColumnPropertyInfo iColumnPropertyInfo) {
    return null;
  }

  public KeyableBean baseFindByPublicId(Object o1, Object o2) {
    return null;
  }

  public IQueryBeanResult baseGetAllInstances(IEntityType iEntityType) {
    return null;
  }
}
