// Stand-in for the host platform's ProductModifierLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ProductModifierLookup {
  public static EntityPropertyInfoReference MODIFIERPATTERNCODE_PROP;
  public static EntityPropertyInfoReference PRODUCTCODE_PROP;
  public static EntityPropertyInfoReference STATE_PROP;
  public static EntityTypeReference<ProductModifierLookup> TYPE;

  public String getModifierPatternCode() {
    return null;
  }
}
