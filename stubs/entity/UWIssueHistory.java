// Stand-in for the host platform's UWIssueHistory: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface UWIssueHistory extends KeyableBean {
  EntityPropertyInfoReference POLICYPERIOD_PROP = null;
  EntityTypeReference<UWIssueHistory> TYPE = null;

  default PolicyPeriod getPolicyPeriod() {
    return null;
  }

  default void remove() {
  }

  default void setPolicyPeriod(PolicyPeriod policyPeriod) {
  }
}
