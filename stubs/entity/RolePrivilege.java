// Stand-in for the host platform's RolePrivilege: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public class RolePrivilege {
  public static EntityTypeReference<RolePrivilege> TYPE;
}
