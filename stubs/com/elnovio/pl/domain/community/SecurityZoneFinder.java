// Stand-in for the host platform's SecurityZoneFinder: only the members this code base calls.
package com.elnovio.pl.domain.community;

import entity.SecurityZone;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;

/**
 * Answers security zone lookups from the store.
 */
public class SecurityZoneFinder {
  public IQueryBeanResult<SecurityZone> findAllSecurityZones() {
    return Queries.<SecurityZone>createQuery(SecurityZone.TYPE.get()).select();
  }
}
