// Stand-in for the host platform's PolicyHold: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyHold {
  public static EntityPropertyInfoReference POLICYHOLDCODE_PROP;
  public static EntityTypeReference<PolicyHold> TYPE;
}
