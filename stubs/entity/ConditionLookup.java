// Stand-in for the host platform's ConditionLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ConditionLookup {
  public static EntityPropertyInfoReference CONDITIONPATTERNCODE_PROP;
  public static EntityPropertyInfoReference POLICYLINEPATTERNCODE_PROP;
  public static EntityPropertyInfoReference STATE_PROP;
  public static EntityTypeReference<ConditionLookup> TYPE;

  public String getConditionPatternCode() {
    return null;
  }
}
