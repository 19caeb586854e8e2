// Stand-in for the host platform's PolicyPolicyRewrite: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class PolicyPolicyRewrite {
  public static EntityPropertyInfoReference REWRITTENPOLICY_PROP;
  public static EntityPropertyInfoReference SOURCEPOLICY_PROP;

  public PolicyPolicyRewrite(Bundle bundle) {
  }

  public void remove() {
  }

  public void setFieldValue(Object o, Policy policy) {
  }
}
