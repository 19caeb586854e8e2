// Stand-in for the host platform's IMSign: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;

public class IMSign {
  public static EntityPropertyInfoReference COVERAGES_PROP;
}
