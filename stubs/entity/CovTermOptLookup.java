// Stand-in for the host platform's CovTermOptLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class CovTermOptLookup {
  public static EntityPropertyInfoReference COVTERMOPTCODE_PROP;
  public static EntityPropertyInfoReference COVTERMPATTERNCODE_PROP;
  public static EntityPropertyInfoReference STATE_PROP;
  public static EntityTypeReference<CovTermOptLookup> TYPE;

  public String getCovTermOptCode() {
    return null;
  }
}
