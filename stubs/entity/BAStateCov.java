// Stand-in for the host platform's BAStateCov: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;

public class BAStateCov {
  public static EntityPropertyInfoReference COSTS_PROP;
}
