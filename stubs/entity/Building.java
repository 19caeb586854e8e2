// Stand-in for the host platform's Building: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import typekey.BuildingImprType;
import typekey.BuildingSideType;

public class Building {
  public static EntityPropertyInfoReference BUILDINGNUM_PROP;

  public Object getBuildingImprovement(BuildingImprType buildingImprType) {
    return null;
  }

  public BuildingImprovement[] getBuildingImprovements() {
    return null;
  }

  public Object getBuildingSide(BuildingSideType buildingSideType) {
    return null;
  }

  public BuildingSide[] getBuildingSides() {
    return null;
  }
}
