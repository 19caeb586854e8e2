package com.elnovio.pc.domain.community;

import entity.Organization;
import entity.OrganizationSearchCriteria;

import gw.api.database.IQueryBeanResult;

/**
 * Defines a finder for searching for organizations in the PublicUsersCommunity.
 */
public interface PublicOrganizationFinder {

  /**
   * Returns a query result rather than a list, so callers iterate the matches instead of receiving
   * them all at once.
   */
  public IQueryBeanResult<Organization> findOrganizationsByCriteria(OrganizationSearchCriteria searchCriteria);

  public Organization findOrganizationByPublicId(String publicId);

  /**
   * The branch database check treats a null result as a failed check.
   */
  public Organization findCarrierOrganization();
}
