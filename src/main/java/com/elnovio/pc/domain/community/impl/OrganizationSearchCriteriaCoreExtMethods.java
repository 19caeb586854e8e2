/*
 * Declares two search operations for organization criteria: run the search directly, or expose the
 * criteria as a QueryRestrictor that can skip user security.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Organization;

import gw.api.database.IQueryBeanResult;
import gw.api.database.QueryRestrictor;

/**
 * Extension interface for {@link OrganizationSearchCriteria}
 */
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface OrganizationSearchCriteriaCoreExtMethods
{

  public IQueryBeanResult<Organization> performSearch();

  public QueryRestrictor asRestrictor(boolean ignoreUserSecurity);

}
