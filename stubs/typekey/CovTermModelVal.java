// Stand-in for the host platform's CovTermModelVal: only the members this code base calls.
package typekey;

import gw.pl.persistence.type.TypeListTypeReference;

public class CovTermModelVal {
  public static TypeListTypeReference<CovTermModelVal> TYPE;

  public static CovTermModelVal getTypeKey(String s) {
    return null;
  }
}
