// Stand-in for the host platform's CommissionPlan: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;
import typekey.Currency;

/**
 * Adds itself to the given bundle on construction and keeps the plan ID and currency in
 * StandInFieldStore by name.
 */
public class CommissionPlan extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<CommissionPlan> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CommissionPlan");
  public CommissionPlan(Bundle bundle) {
    bundle.add(this);
  }

  public String getCommissionPlanID() {
    return (String) StandInFieldStore.get(this, "CommissionPlanID");
  }

  public Currency getCurrency() {
    return (Currency) StandInFieldStore.get(this, "Currency");
  }

  public void setCommissionPlanID(String s) {
    StandInFieldStore.set(this, "CommissionPlanID", s);
  }

  public void setCurrency(Currency currency) {
    StandInFieldStore.set(this, "Currency", currency);
  }
}
