/*
 * A line-specific location ties to a policy location and manages its line-specific buildings:
 * listing them, creating a new one, adding one for a given building or an existing one, and
 * removing one. It also reports unused buildings and gives the territory code.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Building;
import entity.PolicyLocation;
import entity.TerritoryCode;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface LineSpecificLocation {

  public PolicyLocation getPolicyLocation();

  public void setPolicyLocation(PolicyLocation pLoc);

  public Building[] getUnusedBuildings();

  public LineSpecificBuilding[] getLineSpecificBuildings();

  public LineSpecificBuilding addNewLineSpecificBuilding();

  public LineSpecificBuilding addToLineSpecificBuildings(Building building);

  public void addToLineSpecificBuildings(LineSpecificBuilding lineBldg);

  public void removeFromLineSpecificBuildings(LineSpecificBuilding bldg);

  public TerritoryCode getTerritoryCode();

}
