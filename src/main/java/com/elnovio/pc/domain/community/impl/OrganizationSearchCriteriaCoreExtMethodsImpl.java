/*
 * Turns organization search criteria into a QueryRestrictor and runs it. asRestrictor wraps the
 * base addCriteria, applied to the query's primary table, and chains restrictors for producer code
 * matches, business types, producer status, tier and user security. performSearch builds an
 * Organization query from that restrictor with security enforced and selects the results. When no
 * business type is given but producer-only fields are filled in, the business types are narrowed
 * to those in the producer category.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.domain.community.impl.OrganizationSearchCriteriaImpl;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Organization;
import entity.OrganizationSearchCriteria;
import entity.User;

import gw.api.database.IQuery;
import gw.api.database.IQueryBeanResult;
import gw.api.database.IQueryBuilder;
import gw.api.database.Query;
import gw.api.database.QueryRestrictor;

import java.util.List;

import typekey.BusinessType;
import typekey.BusinessTypeCategory;
import typekey.ProducerStatus;
import typekey.Tier;

public class OrganizationSearchCriteriaCoreExtMethodsImpl extends OrganizationSearchCriteriaImpl
  implements OrganizationSearchCriteriaCoreExtInternalMethods
{
  public OrganizationSearchCriteriaCoreExtMethodsImpl( OrganizationSearchCriteria owner )
  {
    super( owner );
  }

  @Override
  protected OrganizationSearchCriteria getOwner()
  {
    return super.getOwner();
  }

  private boolean isDoingProducerSearch()
  {
    // Any producer-only field that is set is enough, and a null ProducersOnly counts as false; for
    // example, criteria with only a tier set give true.
    return getProducerStatus() != null
      || getTier() != null
      || getBranchCode() != null
      || getPolicyNumber() != null
      || getAccountNumber() != null
      || ( isProducersOnly() != null && isProducersOnly() );
  }

  @Override
  public IQueryBeanResult<Organization> performSearch()
  {
    // Passing false means the current user's security restriction is applied.
    return asRestrictor(false).buildQuery(Organization.TYPE.get()).select();
  }

  @Override
  public QueryRestrictor asRestrictor(boolean ignoreUserSecurity) {

    QueryRestrictor restrictor = new QueryRestrictor()
    {

      @Override
      protected IQuery applyRestrictions( IQueryBuilder iQuery )
      {
          // The base criteria are added to the raw query's primary table, the Organization table
          // the query is built on.
          TableObject primaryTableObject = ((Query)iQuery).getRawQuery().getPrimaryTableObject();

          // The owner's criteria are read when the restrictions are applied to a query, not when
          // the restrictor is created.
          InternalMethods.asOrganizationSearchCriteriaInternal( OrganizationSearchCriteriaCoreExtMethodsImpl.this.getOwner() ).addCriteria(primaryTableObject);

          return (Query)iQuery;
      }
    };

    //if the BusinessType is not set, we only want to search for producers if it seems that is what we are looking for.
    List<BusinessType> businessTypes = null;
    // Example: no type and a producer status set gives the list of producer-category types; an
    // explicit type, or no producer fields, leaves the list null.
    if( getOwner().getType() == null && isDoingProducerSearch() )
    {
      businessTypes = BusinessType.TYPE.get().getTypeKeysByCategory( BusinessTypeCategory.TC_PRODUCER );
    }

    // When security is ignored, null is passed to the security restrictor instead of the current
    // user.
    User user = ignoreUserSecurity ? null : PLDependencies.getCommonDependencies().getCurrentUser();
    return restrictor //
      .with( OrganizationCoreExtMethods.restrictors.forProducerCodeMatches( getProducerCode(), getBranchCode(), getPolicyNumber(), getAccountNumber() ) ) //
      .with( OrganizationCoreExtMethods.restrictors.forBusinessTypes( businessTypes ) ) //
      .with( OrganizationCoreExtMethods.restrictors.byProducerStatus( getProducerStatus() ) ) //
      .with( OrganizationCoreExtMethods.restrictors.byTier( getTier() ) ) //
      .with( OrganizationCoreExtMethods.restrictors.satisfiesSecurityForUser( user ) );
  }

  @Override
  public boolean isAgencyOrBrokerQuery() {
    final BusinessType businessType = getOwner().getType();
    // True only for AGENCY or BROKER; a null type gives false.
    return ( businessType != null && businessType.equals( BusinessType.TC_AGENCY ) )
       ||  ( businessType != null && businessType.equals( BusinessType.TC_BROKER ) );
  }

  private Boolean isProducersOnly()
  {
    return getOwner().isProducersOnly();
  }

  private String getAccountNumber()
  {
    return getOwner().getAccountNumber();
  }

  private String getPolicyNumber()
  {
    return getOwner().getPolicyNumber();
  }

  private String getBranchCode()
  {
    return getOwner().getBranchCode();
  }

  private String getProducerCode()
  {
    return getOwner().getProducerCode();
  }

  private ProducerStatus getProducerStatus()
  {
    return getOwner().getProducerStatus();
  }

  private Tier getTier()
  {
    return getOwner().getTier();
  }
}
