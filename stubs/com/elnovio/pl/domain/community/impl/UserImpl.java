// Stand-in for the host platform's UserImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import com.elnovio.pl.system.database.Restriction;
import com.elnovio.pl.system.database.TableObject;
import entity.User;
import gw.api.validation.ValidationResult;
import gw.pl.persistence.core.Bundle;

public class UserImpl {
  private final entity.User _owner;

  public UserImpl(entity.User owner) {
    _owner = owner;
  }

  public void applySecurityRestrictionOnGroup(Restriction restriction) {
  }

  /**
   * This stub adds no restriction and returns null instead of a table object.
   */
  public TableObject applySecurityRestrictionOnUserViaGroupUser(Restriction restriction) {
    return null;
  }

  public gw.pl.persistence.core.Bundle getBundle() {
    return _owner.getBundle();
  }

  protected entity.User getOwner() {
    return _owner;
  }

  public void initNew() {
  }

  public void setFieldValue(Object o, Boolean booleanValue) {
    _owner.setFieldValue(o, booleanValue);
  }

  public ValidationResult validate() {
    return null;
  }
}
