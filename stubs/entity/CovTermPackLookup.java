// Stand-in for the host platform's CovTermPackLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class CovTermPackLookup {
  public static EntityPropertyInfoReference COVTERMPACKCODE_PROP;
  public static EntityPropertyInfoReference COVTERMPATTERNCODE_PROP;
  public static EntityPropertyInfoReference STATE_PROP;
  public static EntityTypeReference<CovTermPackLookup> TYPE;

  public String getCovTermPackCode() {
    return null;
  }
}
