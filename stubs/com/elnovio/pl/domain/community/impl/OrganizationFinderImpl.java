// Stand-in for the host platform's OrganizationFinderImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import entity.Organization;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;

/**
 * Answers organization lookups from the organizations in the store.
 */
public class OrganizationFinderImpl {
  public Organization findOrganizationByName(String name) {
    Query<Organization> query = Queries.createQuery(Organization.TYPE.get());
    query.compare(Organization.NAME_PROP.get(), Relop.Equals, name);
    return query.select().getAtMostOneRow();
  }

  /**
   * The organization flagged as the carrier.
   */
  public Organization findCarrierOrganization() {
    Query<Organization> query = Queries.createQuery(Organization.TYPE.get());
    query.compare(Organization.CARRIER_PROP.get(), Relop.Equals, Boolean.TRUE);
    return query.select().getAtMostOneRow();
  }
}
