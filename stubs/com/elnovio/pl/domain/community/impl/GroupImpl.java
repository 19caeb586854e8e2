// Stand-in for the host platform's GroupImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import entity.Group;
import entity.GroupUser;
import gw.api.validation.ValidationResult;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;

public class GroupImpl {
  public void beforeInsert() {
  }

  public void beforeUpdate() {
  }

  public void checkForReferencesBeforeRemove() {
  }

  public Object getBundle() {
    return null;
  }

  public Group getOwner() {
    return null;
  }

  public boolean isFieldChanged(IColumnPropertyInfo iColumnPropertyInfo) {
    return false;
  }

  public void removeArrayElement(IArrayPropertyInfo iArrayPropertyInfo, GroupUser groupUser) {
  }

  public ValidationResult validate() {
    return null;
  }
}
