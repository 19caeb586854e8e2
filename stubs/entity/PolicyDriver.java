// Stand-in for the host platform's PolicyDriver: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;

public class PolicyDriver {
  public static EntityPropertyInfoReference LICENSESTATEINTERNAL_PROP;
}
