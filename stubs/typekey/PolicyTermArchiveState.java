// Stand-in for the host platform's PolicyTermArchiveState: only the members this code base calls.
package typekey;

import gw.entity.TypeKey;
import gw.pl.persistence.type.TypeListTypeReference;

public class PolicyTermArchiveState implements TypeKey {
  public static PolicyTermArchiveState TC_FULLYARCHIVED;
  public static Object TC_NOTARCHIVED;
  public static PolicyTermArchiveState TC_PARTIALLYARCHIVED;
  public static TypeListTypeReference<PolicyTermArchiveState> TYPE;
}
