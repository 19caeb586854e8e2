// Stand-in for the host platform's ExclusionLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ExclusionLookup {
  public static EntityPropertyInfoReference EXCLUSIONPATTERNCODE_PROP;
  public static EntityPropertyInfoReference POLICYLINEPATTERNCODE_PROP;
  public static EntityPropertyInfoReference STATE_PROP;
  public static EntityTypeReference<ExclusionLookup> TYPE;

  public String getExclusionPatternCode() {
    return null;
  }
}
