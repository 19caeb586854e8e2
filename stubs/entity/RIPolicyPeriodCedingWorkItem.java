// Stand-in for the host platform's RIPolicyPeriodCedingWorkItem: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;

public class RIPolicyPeriodCedingWorkItem extends com.elnovio.pl.persistence.code.StandInBean implements RICedingWorkItem {
  public static final EntityTypeReference<RIPolicyPeriodCedingWorkItem> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RIPolicyPeriodCedingWorkItem");
  public RIPolicyPeriodCedingWorkItem(Bundle bundle) {
    bundle.add(this);
  }


  public PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "PolicyPeriod");
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
    StandInFieldStore.set(this, "PolicyPeriod", policyPeriod);
  }
}
