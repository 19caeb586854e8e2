// Stand-in for the host platform's IMSignCov: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;

public class IMSignCov {
  public static EntityPropertyInfoReference COSTS_PROP;
}
