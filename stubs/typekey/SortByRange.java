// Stand-in for the host platform's SortByRange: only the members this code base calls.
package typekey;

import gw.pl.persistence.type.TypeListTypeReference;

public class SortByRange {
  public static Object TC_DATE;
  public static TypeListTypeReference<SortByRange> TYPE;
}
