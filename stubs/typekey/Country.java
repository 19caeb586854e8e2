// Stand-in for the host platform's Country: only the members this code base calls.
package typekey;

import gw.entity.TypeKey;
import gw.pl.persistence.type.TypeListTypeReference;

public class Country {
  public static TypeListTypeReference<Country> TYPE;

  public Iterable<TypeKey> getCategories() {
    return null;
  }

  public Object getCode() {
    return null;
  }
}
