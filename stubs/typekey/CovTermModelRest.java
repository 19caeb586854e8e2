// Stand-in for the host platform's CovTermModelRest: only the members this code base calls.
package typekey;

import gw.pl.persistence.type.TypeListTypeReference;

public class CovTermModelRest {
  public static TypeListTypeReference<CovTermModelRest> TYPE;
}
