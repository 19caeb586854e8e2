// Stand-in for the host platform's RICedingProgramChange: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;

public class RICedingProgramChange extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<RICedingProgramChange> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RICedingProgramChange");
  public RICedingProgramChange(Bundle bundle) {
    bundle.add(this);
  }

  public RIProgram getProgram() {
    return (RIProgram) StandInFieldStore.get(this, "Program");
  }

  public void setProgram(RIProgram riProgram) {
    StandInFieldStore.set(this, "Program", riProgram);
  }
}
