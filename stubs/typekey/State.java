// Stand-in for the host platform's State: only the members this code base calls.
package typekey;

import gw.entity.TypeKey;
import gw.pl.persistence.type.TypeListTypeReference;

public class State {
  public static TypeListTypeReference<State> TYPE;

  public static State getTypeKey(String s) {
    return null;
  }

  public Iterable<TypeKey> getCategories() {
    return null;
  }

  public boolean getCode() {
    return false;
  }

  public Object getDisplayName() {
    return null;
  }
}
