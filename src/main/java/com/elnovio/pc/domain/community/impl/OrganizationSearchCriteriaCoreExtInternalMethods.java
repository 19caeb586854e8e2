package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

/**
 * Internal-only extension of the organization search criteria.
 */
@EntityInterface(InterfaceVisibility.INTERNAL)
public interface OrganizationSearchCriteriaCoreExtInternalMethods extends OrganizationSearchCriteriaCoreExtMethods
{
  /**
   * @return true if the search is restricted to the agency or broker business type
   */
  public boolean isAgencyOrBrokerQuery();
}
