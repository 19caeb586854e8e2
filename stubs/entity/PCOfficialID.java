// Stand-in for the host platform's PCOfficialID: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import typekey.Jurisdiction;
import typekey.OfficialIDType;

public class PCOfficialID {
  public PCOfficialID(Bundle bundle) {
  }

  public String getPatternCode() {
    return null;
  }

  public void setOfficialIDType(OfficialIDType officialIDType) {
  }

  public void setState(Jurisdiction jurisdiction) {
  }
}
