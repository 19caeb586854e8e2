// Stand-in for the host platform's BusinessOwnersCov: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;

public class BusinessOwnersCov {
  public static EntityPropertyInfoReference COSTS_PROP;
}
