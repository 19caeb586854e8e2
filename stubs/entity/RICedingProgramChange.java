// Stand-in for the host platform's RICedingProgramChange: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;

public class RICedingProgramChange {
  public RICedingProgramChange(Bundle bundle) {
  }

  public RIProgram getProgram() {
    return null;
  }

  public void setProgram(RIProgram riProgram) {
  }
}
