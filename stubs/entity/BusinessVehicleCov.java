// Stand-in for the host platform's BusinessVehicleCov: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;

public class BusinessVehicleCov {
  public static EntityPropertyInfoReference COSTS_PROP;
}
