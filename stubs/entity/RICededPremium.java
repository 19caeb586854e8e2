// Stand-in for the host platform's RICededPremium: only the members this code base calls.
package entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface RICededPremium {
  DynamicEntityPropertyInfoReference POLICYTERM_DYNPROP = null;
  EntityTypeReference<RICededPremium> TYPE = null;

  default void setPolicyTerm(PolicyTerm policyTerm) {
  }
}
