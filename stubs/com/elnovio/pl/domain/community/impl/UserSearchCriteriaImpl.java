// Stand-in for the host platform's UserSearchCriteriaImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import com.elnovio.pl.system.database.TableObject;
import entity.UserSearchCriteria;

public class UserSearchCriteriaImpl {
  public void addCriteria(TableObject tableObject) {
  }

  public UserSearchCriteria getOwner() {
    return null;
  }

  public void initNew() {
  }
}
