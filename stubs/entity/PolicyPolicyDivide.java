// Stand-in for the host platform's PolicyPolicyDivide: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyPolicyDivide {
  public static EntityPropertyInfoReference DIVIDEDPOLICY_PROP;
  public static EntityPropertyInfoReference SOURCEPOLICY_PROP;
  public static EntityTypeReference<PolicyPolicyDivide> TYPE;

  public PolicyPolicyDivide(Bundle bundle) {
  }

  public void remove() {
  }

  public void setFieldValue(Object o, Policy policy) {
  }
}
