// Stand-in for the host platform's CovTermModelAgg: only the members this code base calls.
package typekey;

import gw.pl.persistence.type.TypeListTypeReference;

public class CovTermModelAgg {
  public static TypeListTypeReference<CovTermModelAgg> TYPE;
}
