// Stand-in for the host platform's RIPolicyPeriodCedingWorkItem: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;

public class RIPolicyPeriodCedingWorkItem implements RICedingWorkItem {
  public RIPolicyPeriodCedingWorkItem(Bundle bundle) {
  }


  public PolicyPeriod getPolicyPeriod() {
    return null;
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
  }
}
