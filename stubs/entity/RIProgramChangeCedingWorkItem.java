// Stand-in for the host platform's RIProgramChangeCedingWorkItem: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;

public class RIProgramChangeCedingWorkItem extends RIPolicyPeriodCedingWorkItem {
  public RIProgramChangeCedingWorkItem(Bundle bundle) {
    super((Bundle) null);
  }

  public void addToChangedPrograms(RICedingProgramChange riCedingProgramChange) {
  }


  public RICedingProgramChange[] getChangedPrograms() {
    return null;
  }
}
