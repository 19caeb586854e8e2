// Stand-in for the host platform's RateFactorType: only the members this code base calls.
package typekey;

import gw.pl.persistence.type.TypeListTypeReference;

public class RateFactorType {
  public static TypeListTypeReference<RateFactorType> TYPE;

  public String getDescription() {
    return null;
  }

  public String getDisplayName() {
    return null;
  }
}
