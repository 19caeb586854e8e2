// Stand-in for the host platform's TriggeringPointKey: only the members this code base calls.
package typekey;

import gw.pl.persistence.type.TypeListTypeReference;

public class TriggeringPointKey {
  public static TypeListTypeReference<TriggeringPointKey> TYPE;

  public Object[] getDisplayName() {
    return null;
  }
}
