// Stand-in for the host platform's StateDrivenLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityTypeReference;
import typekey.Jurisdiction;

public interface StateDrivenLookup {
  EntityTypeReference<StateDrivenLookup> TYPE = null;

  default Jurisdiction getState() {
    return null;
  }

  default void setState(Object o) {
  }
}
