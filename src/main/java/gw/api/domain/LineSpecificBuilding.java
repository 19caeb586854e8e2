/*
 * Ties a line-specific building to its location building, through a getter and a setter for that
 * building.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Building;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface LineSpecificBuilding {

  public Building getLocationBuilding();

  public void setLocationBuilding(Building building);
}
