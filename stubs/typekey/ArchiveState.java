// Stand-in for the host platform's ArchiveState: only the members this code base calls.
package typekey;

import gw.pl.persistence.type.TypeListTypeReference;

public class ArchiveState {
  public static TypeListTypeReference<ArchiveState> TYPE;
}
