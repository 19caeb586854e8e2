// Stand-in for the host platform's PolicyHoldJob: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyHoldJob extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<PolicyHoldJob> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyHoldJob");

  public Job getJob() {
    return (Job) StandInFieldStore.get(this, "Job");
  }

  public PolicyHold getPolicyHold() {
    return (PolicyHold) StandInFieldStore.get(this, "PolicyHold");
  }
}
