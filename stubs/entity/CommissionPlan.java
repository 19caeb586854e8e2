// Stand-in for the host platform's CommissionPlan: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import typekey.Currency;

public class CommissionPlan {
  public CommissionPlan(Bundle bundle) {
  }

  public String getCommissionPlanID() {
    return null;
  }

  public Currency getCurrency() {
    return null;
  }

  public void setCommissionPlanID(String s) {
  }

  public void setCurrency(Currency currency) {
  }
}
