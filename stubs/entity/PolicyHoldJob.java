// Stand-in for the host platform's PolicyHoldJob: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public interface PolicyHoldJob {
  EntityTypeReference<PolicyHoldJob> TYPE = null;
}
