// Stand-in for the host platform's OrganizationImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import entity.Organization;
import gw.api.validation.ValidationResult;
import gw.pl.persistence.core.Bundle;

public class OrganizationImpl {
  private final entity.Organization _owner;

  public OrganizationImpl(entity.Organization owner) {
    _owner = owner;
  }

  public gw.pl.persistence.core.Bundle getBundle() {
    return _owner.getBundle();
  }

  protected entity.Organization getOwner() {
    return _owner;
  }

  public void initNew() {
  }

  /**
   * This stub reports every organization as not temporary.
   */
  public boolean isTemporary() {
    return false;
  }

  public void setValidationResult(ValidationResult result) {
  }

  public ValidationResult validate() {
    return null;
  }
}
