// Stand-in for the host platform's PolicyException: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public interface PolicyException {
  EntityPropertyInfoReference EXCHECKTIME_PROP = null;
  EntityPropertyInfoReference POLICYPERIOD_PROP = null;
  EntityTypeReference<PolicyException> TYPE = null;

  default void setExCheckTime(Date date) {
  }
}
