// Stand-in for the host platform's RoleFinder: only the members this code base calls.
package com.elnovio.pl.system.security;

import entity.Role;
import gw.api.database.IQueryBeanResult;
import typekey.RoleType;

public class RoleFinder {
  public Object findByName(String s) {
    return null;
  }

  public IQueryBeanResult<Role> getAllRolesSortedByNameForRoleTypes(RoleType[] roleTypes) {
    return null;
  }
}
