// Stand-in for the host platform's OrganizationFinderImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import entity.Organization;

public class OrganizationFinderImpl {
  public Organization findOrganizationByName(String name) {
    return null;
  }
}
