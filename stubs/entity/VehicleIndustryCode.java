// Stand-in for the host platform's VehicleIndustryCode: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;

public class VehicleIndustryCode {
  public static EntityTypeReference<VehicleIndustryCode> TYPE;
}
