// Stand-in for the host platform's Renewal: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;

public class Renewal extends com.elnovio._generated.entity.RenewalInternal implements Job {
  public static final EntityTypeReference<Renewal> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Renewal");

  public Renewal(Bundle bundle) {
    bundle.add(this);
  }

  public PolicyPeriod getSelectedVersion() {
    return (PolicyPeriod) StandInFieldStore.get(this, "SelectedVersion");
  }

  public void startJob(entity.Policy policy) {
    ((com.elnovio.pc.domain.job.RenewalPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.RenewalPublicMethods")).startJob(policy);
  }

  public boolean startJobAndCommit(entity.Policy policy, pcf.api.Location location) {
    return ((com.elnovio.pc.domain.job.RenewalPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.RenewalPublicMethods")).startJobAndCommit(policy, location);
  }
}
