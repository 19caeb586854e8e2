// Stand-in for the host platform's CovTermLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class CovTermLookup {
  public static EntityPropertyInfoReference COVTERMPATTERNCODE_PROP;
  public static EntityPropertyInfoReference POLICYLINEPATTERNCODE_PROP;
  public static EntityPropertyInfoReference STATE_PROP;
  public static EntityTypeReference<CovTermLookup> TYPE;

  public String getCovTermPatternCode() {
    return null;
  }
}
