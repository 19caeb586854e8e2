// Stand-in for the host platform's PolicySecNamedInsured: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface PolicySecNamedInsured extends PlcyNonPriNamedInsured, PolicyContactRole {
  EntityTypeReference<PolicySecNamedInsured> TYPE = null;

  default Account getAccountContactRole() {
    return null;
  }
}
