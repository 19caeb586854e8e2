// Stand-in for the host platform's OrganizationFinder: only the members this code base calls.
package com.elnovio.pl.domain.community;

import gw.api.database.IQueryBeanResult;

import entity.Organization;
import entity.OrganizationSearchCriteria;
import entity.User;

public interface OrganizationFinder {
  default IQueryBeanResult<Organization> findByCriteria(OrganizationSearchCriteria organizationSearchCriteria) {
    return null;
  }

  default Organization findByUser(User user) {
    return null;
  }

  default Organization findCarrierOrganization() {
    return null;
  }
}
