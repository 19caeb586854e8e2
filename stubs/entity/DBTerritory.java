// Stand-in for the host platform's DBTerritory: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class DBTerritory {
  public static EntityPropertyInfoReference CITY_PROP;
  public static EntityPropertyInfoReference POLICYLINEPATTERNCODE_PROP;
  public static EntityPropertyInfoReference POSTALCODE_PROP;
  public static EntityPropertyInfoReference STATE_PROP;
  public static EntityTypeReference<DBTerritory> TYPE;
}
