// Stand-in for the host platform's PolicyChange: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class PolicyChange extends com.elnovio.pl.persistence.code.StandInBean implements Job {
  public static final EntityTypeReference<PolicyChange> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyChange");

  public PolicyChange(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }

  public void startJob(entity.Policy policy, java.util.Date date) {
    ((com.elnovio.pc.domain.job.PolicyChangePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.PolicyChangePublicMethods")).startJob(policy, date);
  }

  public boolean startJobAndCommit(entity.Policy policy, java.util.Date date, pcf.api.Location location) {
    return ((com.elnovio.pc.domain.job.PolicyChangePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.PolicyChangePublicMethods")).startJobAndCommit(policy, date, location);
  }
}
