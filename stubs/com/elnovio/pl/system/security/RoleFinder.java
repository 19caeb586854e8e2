// Stand-in for the host platform's RoleFinder: only the members this code base calls.
package com.elnovio.pl.system.security;

import entity.Role;
import gw.api.database.IQueryBeanResult;
import typekey.RoleType;

public class RoleFinder {
  /**
   * The roles with exactly this name.
   */
  public IQueryBeanResult<Role> findByName(String name) {
    gw.api.database.Query<Role> query = gw.api.database.Query.make(gw.lang.reflect.TypeSystem.getByFullName("entity.Role"));
    query.compare("Name", gw.api.database.Relop.Equals, name);
    return query.select();
  }

  public IQueryBeanResult<Role> getAllRolesSortedByNameForRoleTypes(RoleType[] roleTypes) {
    return null;
  }
}
