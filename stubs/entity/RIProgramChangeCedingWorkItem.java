// Stand-in for the host platform's RIProgramChangeCedingWorkItem: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;

public class RIProgramChangeCedingWorkItem extends RIPolicyPeriodCedingWorkItem {
  public static final EntityTypeReference<RIProgramChangeCedingWorkItem> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RIProgramChangeCedingWorkItem");
  public RIProgramChangeCedingWorkItem(Bundle bundle) {
    // This stub ignores the bundle; the platform creates the bean in the given bundle.
    super((Bundle) null);
  }

  public void addToChangedPrograms(RICedingProgramChange riCedingProgramChange) {
    StandInFieldStore.addTo(this, "ChangedPrograms", riCedingProgramChange);
  }


  public RICedingProgramChange[] getChangedPrograms() {
    return StandInFieldStore.array(this, "ChangedPrograms", RICedingProgramChange.class);
  }
}
