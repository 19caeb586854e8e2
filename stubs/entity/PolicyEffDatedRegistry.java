// Stand-in for the host platform's PolicyEffDatedRegistry: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface PolicyEffDatedRegistry {
  EntityPropertyInfoReference TABLENAME_PROP = null;
  EntityTypeReference<PolicyEffDatedRegistry> TYPE = null;
}
