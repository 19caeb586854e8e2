// Stand-in for the host platform's PolicyPriNamedInsured: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface PolicyPriNamedInsured extends PolicyNamedInsured, PolicyContactRole {
  EntityTypeReference<PolicyPriNamedInsured> TYPE = null;

  default Account getAccountContactRole() {
    return null;
  }

  default String getDisplayName() {
    return null;
  }
}
