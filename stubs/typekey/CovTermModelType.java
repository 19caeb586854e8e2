// Stand-in for the host platform's CovTermModelType: only the members this code base calls.
package typekey;

import gw.pl.persistence.type.TypeListTypeReference;

public class CovTermModelType {
  public static TypeListTypeReference<CovTermModelType> TYPE;
}
