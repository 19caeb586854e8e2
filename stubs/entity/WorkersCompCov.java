// Stand-in for the host platform's WorkersCompCov: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;

public class WorkersCompCov {
  public static EntityPropertyInfoReference COSTS_PROP;
}
