// Stand-in for the host platform's StateDrivenLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.Jurisdiction;

public interface StateDrivenLookup extends KeyableBean {
  EntityTypeReference<StateDrivenLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.StateDrivenLookup");

  default Jurisdiction getState() {
    return (Jurisdiction) StandInFieldStore.get(this, "State");
  }

  default void setState(Object o) {
    StandInFieldStore.set(this, "State", o);
  }
}
