// Stand-in for the host platform's VehicleClassCode: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public class VehicleClassCode {
  public static EntityTypeReference<VehicleClassCode> TYPE;
}
