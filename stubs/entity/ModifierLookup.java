// Stand-in for the host platform's ModifierLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ModifierLookup {
  public static EntityPropertyInfoReference MODIFIERPATTERNCODE_PROP;
  public static EntityPropertyInfoReference POLICYLINEPATTERNCODE_PROP;
  public static EntityPropertyInfoReference STATE_PROP;
  public static EntityTypeReference<ModifierLookup> TYPE;

  public String getModifierPatternCode() {
    return null;
  }
}
