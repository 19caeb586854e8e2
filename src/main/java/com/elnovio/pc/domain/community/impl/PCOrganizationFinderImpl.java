/*
 * Looks up organizations in three ways. By name, it searches with an empty criteria, narrows the
 * result with a case-insensitive exact-name filter, and falls back to the inherited lookup when
 * nothing matches. By criteria, it hands the search to the criteria object itself. By public ID,
 * it goes through the core finder. init installs a fresh instance as the organization finder held
 * by PCDependencies.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pc.domain.community.PCOrganizationFinder;
import com.elnovio.pc.domain.community.PublicOrganizationFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.domain.community.impl.OrganizationFinderImpl;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;

import entity.Organization;
import entity.OrganizationSearchCriteria;

import gw.api.database.IQueryBeanResult;

public class PCOrganizationFinderImpl extends OrganizationFinderImpl implements PCOrganizationFinder, PublicOrganizationFinder {

  public static void init() {
    PCDependencies.setOrganizationFinder(new PCOrganizationFinderImpl());
  }

  @Override
  public Organization findOrganizationByName(final String name) {
    // The criteria is empty, so the search is unrestricted and the name filter added below is the
    // only thing that narrows it.
    final OrganizationSearchCriteria criteria = new OrganizationSearchCriteria(new EntityBundleImpl());
    final IQueryBeanResult<Organization> result = findByCriteria(criteria); //All organizations
    result.addFilter(new OrganizationExactNameFilter(name));
    final Organization match = result.getAtMostOneRow();
    // The superclass lookup runs only when the case-insensitive query finds no row.
    return (match == null) ? super.findOrganizationByName(name) : match;
  }

  /**
   * {@inheritDoc}
   */
  public IQueryBeanResult<Organization> findByCriteria(OrganizationSearchCriteria criteria) {
    return findOrganizationsByCriteria(criteria);
  }

  /**
   * {@inheritDoc}
   */
  public IQueryBeanResult<Organization> findOrganizationsByCriteria(OrganizationSearchCriteria criteria) {
    return criteria.performSearch();
  }

  /**
   * {@inheritDoc}
   */
  public Organization findOrganizationByPublicId(String publicId) {
    // The core finder returns an untyped bean, so the result is cast to Organization.
    return (Organization) PLDependencies.getCoreFinder().baseFindByPublicId(Organization.TYPE.get(), publicId);
  }

  /**
   * Narrows a query result to organizations whose name equals the given one, ignoring case.
   */
  private static class OrganizationExactNameFilter implements QueryBasedQueryFilter {

    private final String _name;

    public OrganizationExactNameFilter(String name) {
      _name = name;
    }

    public Query filterQuery(Query query) {
      query.getPrimaryTableObject().getRestriction().compareEqualsIgnoreCase(Organization.NAME_PROP.get(), _name, true);
      return query;
    }

    /**
     * Every object passes here, so all narrowing happens in filterQuery at the database.
     */
    public boolean applyFilter(Object obj) {
      return true;
    }

  }

}
