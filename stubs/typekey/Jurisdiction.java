// Stand-in for the host platform's Jurisdiction: only the members this code base calls.
package typekey;

import gw.entity.TypeKey;
import gw.pl.persistence.type.TypeListTypeReference;

public class Jurisdiction {
  public static TypeListTypeReference<Jurisdiction> TYPE;

  public static Jurisdiction getTypeKey(Object o) {
    return null;
  }

  public int compareTo(Object o) {
    return 0;
  }

  public Iterable<TypeKey> getCategories() {
    return null;
  }

  public String getCode() {
    return null;
  }
}
