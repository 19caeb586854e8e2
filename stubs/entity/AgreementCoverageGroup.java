// Stand-in for the host platform's AgreementCoverageGroup: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import typekey.RICoverageGroupType;

public class AgreementCoverageGroup {
  public AgreementCoverageGroup(Bundle bundle) {
  }

  public RICoverageGroupType getGroupType() {
    return null;
  }

  public void setGroupType(RICoverageGroupType riCoverageGroupType) {
  }
}
