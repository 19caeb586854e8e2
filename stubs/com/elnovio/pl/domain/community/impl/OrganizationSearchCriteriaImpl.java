// Stand-in for the host platform's OrganizationSearchCriteriaImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import entity.OrganizationSearchCriteria;

public class OrganizationSearchCriteriaImpl {
  private final entity.OrganizationSearchCriteria _owner;

  public OrganizationSearchCriteriaImpl(entity.OrganizationSearchCriteria owner) {
    _owner = owner;
  }

  protected entity.OrganizationSearchCriteria getOwner() {
    return _owner;
  }
}
