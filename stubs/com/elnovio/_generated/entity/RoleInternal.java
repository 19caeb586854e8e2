// Stand-in for the host platform's RoleInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import java.util.Set;

import java.util.Collections;

import typekey.SystemPermissionType;

public class RoleInternal implements KeyableBeanInternal {

  public Set<SystemPermissionType> getAllPermissions() {
    return Collections.emptySet();
  }
}
