// Stand-in for the host platform's CoverageLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class CoverageLookup {
  public static EntityPropertyInfoReference COVERAGEPATTERNCODE_PROP;
  public static EntityPropertyInfoReference POLICYLINEPATTERNCODE_PROP;
  public static EntityPropertyInfoReference STATE_PROP;
  public static EntityTypeReference<CoverageLookup> TYPE;

  public String getCoveragePatternCode() {
    return null;
  }
}
