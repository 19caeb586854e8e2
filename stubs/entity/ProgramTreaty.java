// Stand-in for the host platform's ProgramTreaty: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ProgramTreaty {
  public static EntityPropertyInfoReference PROGRAM_PROP;
  public static EntityPropertyInfoReference TREATY_PROP;
  public static EntityTypeReference<ProgramTreaty> TYPE;

  public ProgramTreaty(Bundle bundle) {
  }

  public RIProgram getProgram() {
    return null;
  }

  public RIAgreement getTreaty() {
    return null;
  }

  public void setTreaty(RIAgreement riAgreement) {
  }
}
