// Stand-in for the host platform's RoleInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.KeyableBean;
import entity.RolePrivilege;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;

import java.util.HashSet;
import java.util.Set;

import typekey.SystemPermissionType;

public class RoleInternal extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBeanInternal {

  /** The permissions of the role's privileges: the RolePrivilege rows that link to this role. */
  public Set<SystemPermissionType> getAllPermissions() {
    Set<SystemPermissionType> permissions = new HashSet<>();
    Query<RolePrivilege> query = Queries.createQuery(RolePrivilege.TYPE.get());
    query.compare("Role", Relop.Equals, ((KeyableBean) this).getID());
    for (RolePrivilege privilege : query.select()) {
      Object permission = privilege.getFieldValue("Permission");
      if (permission instanceof SystemPermissionType) {
        permissions.add((SystemPermissionType) permission);
      }
    }
    return permissions;
  }
}
