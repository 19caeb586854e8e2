// Stand-in for the host platform's RateFactorLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class RateFactorLookup {
  public static EntityPropertyInfoReference POLICYLINEPATTERNCODE_PROP;
  public static EntityPropertyInfoReference RATEFACTORPATTERNCODE_PROP;
  public static EntityTypeReference<RateFactorLookup> TYPE;

  public String getRateFactorPatternCode() {
    return null;
  }

  public void setFieldValue(Object o, String s) {
  }
}
