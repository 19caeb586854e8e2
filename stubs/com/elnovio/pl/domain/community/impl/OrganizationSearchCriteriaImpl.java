// Stand-in for the host platform's OrganizationSearchCriteriaImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import entity.OrganizationSearchCriteria;

public class OrganizationSearchCriteriaImpl {
  protected OrganizationSearchCriteria getOwner() {
    return null;
  }
}
