// Stand-in for the host platform's PolicyNamedInsured: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface PolicyNamedInsured extends PolicyContactRole {
  EntityTypeReference<PolicyNamedInsured> TYPE = null;

  default Account getBranch() {
    return null;
  }

  default void updateOfficialIDs() {
  }
}
