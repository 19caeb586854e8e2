// Stand-in for the host platform's OrganizationImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import entity.Organization;
import gw.api.validation.ValidationResult;
import gw.pl.persistence.core.Bundle;

public class OrganizationImpl {
  public Bundle getBundle() {
    return null;
  }

  protected Organization getOwner() {
    return null;
  }

  public void initNew() {
  }

  public boolean isTemporary() {
    return false;
  }

  public void setValidationResult(ValidationResult result) {
  }

  public ValidationResult validate() {
    return null;
  }
}
