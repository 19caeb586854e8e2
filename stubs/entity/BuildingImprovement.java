// Stand-in for the host platform's BuildingImprovement: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class BuildingImprovement {
  public static EntityPropertyInfoReference BUILDINGIMPRTYPE_PROP;
  public static EntityPropertyInfoReference BUILDING_PROP;
  public static EntityTypeReference<BuildingImprovement> TYPE;

  public Object getBuildingImprType() {
    return null;
  }
}
