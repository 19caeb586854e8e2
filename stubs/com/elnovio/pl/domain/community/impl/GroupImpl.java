// Stand-in for the host platform's GroupImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import entity.Group;
import entity.GroupUser;
import gw.api.validation.ValidationResult;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;

public class GroupImpl {
  private final entity.Group _owner;

  public GroupImpl(entity.Group owner) {
    _owner = owner;
  }

  public void beforeInsert() {
  }

  public void beforeUpdate() {
  }

  public void checkForReferencesBeforeRemove() {
  }

  public gw.pl.persistence.core.Bundle getBundle() {
    return _owner.getBundle();
  }

  protected entity.Group getOwner() {
    return _owner;
  }

  /** Whether the bundle that holds the group changes the field. */
  public boolean isFieldChanged(IColumnPropertyInfo iColumnPropertyInfo) {
    return _owner.isFieldChanged(iColumnPropertyInfo.getName());
  }

  public void removeArrayElement(IArrayPropertyInfo iArrayPropertyInfo, GroupUser groupUser) {
  }

  public ValidationResult validate() {
    return null;
  }
}
