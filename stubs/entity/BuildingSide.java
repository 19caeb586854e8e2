// Stand-in for the host platform's BuildingSide: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class BuildingSide {
  public static EntityPropertyInfoReference BUILDINGSIDETYPE_PROP;
  public static EntityPropertyInfoReference BUILDING_PROP;
  public static EntityTypeReference<BuildingSide> TYPE;

  public Object getBuildingSideType() {
    return null;
  }
}
