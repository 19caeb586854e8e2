// Stand-in for the host platform's GroupSearchCriteriaImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import com.elnovio.pl.system.database.TableObject;
import entity.Group;
import entity.GroupSearchCriteria;
import gw.api.database.IQueryBeanResult;

public class GroupSearchCriteriaImpl {
  private final entity.GroupSearchCriteria _owner;

  public GroupSearchCriteriaImpl(entity.GroupSearchCriteria owner) {
    _owner = owner;
  }

  public void addCriteria(TableObject table) {
  }

  protected entity.GroupSearchCriteria getOwner() {
    return _owner;
  }

  /**
   * In this stub the search always returns null rather than a result.
   */
  public IQueryBeanResult<Group> performSearch() {
    return null;
  }

  public void setFieldValue(Object o1, Object o2) {
  }
}
