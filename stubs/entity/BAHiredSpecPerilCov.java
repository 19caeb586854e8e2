// Stand-in for the host platform's BAHiredSpecPerilCov: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;

public class BAHiredSpecPerilCov {
  public static EntityPropertyInfoReference COSTS_PROP;
}
