// Stand-in for the host platform's ProductRateFactorLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ProductRateFactorLookup {
  public static EntityPropertyInfoReference PRODUCTCODE_PROP;
  public static EntityPropertyInfoReference RATEFACTORPATTERNCODE_PROP;
  public static EntityTypeReference<ProductRateFactorLookup> TYPE;

  public String getRateFactorPatternCode() {
    return null;
  }

  public void setFieldValue(Object o, String s) {
  }
}
