// Stand-in for the host platform's UserSearchCriteriaImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import com.elnovio.pl.system.database.TableObject;
import entity.UserSearchCriteria;

public class UserSearchCriteriaImpl {
  private final entity.UserSearchCriteria _owner;

  public UserSearchCriteriaImpl(entity.UserSearchCriteria owner) {
    _owner = owner;
  }

  public void addCriteria(TableObject tableObject) {
  }

  protected entity.UserSearchCriteria getOwner() {
    return _owner;
  }

  public void initNew() {
  }
}
