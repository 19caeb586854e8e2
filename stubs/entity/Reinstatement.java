// Stand-in for the host platform's Reinstatement: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;

public class Reinstatement extends com.elnovio.pl.persistence.code.StandInBean implements Job {
  public static final EntityTypeReference<Reinstatement> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Reinstatement");

  public Reinstatement(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }

  public entity.PolicyPeriod getPolicyPeriod() {
    return ((com.elnovio.pc.domain.job.ReinstatementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.ReinstatementPublicMethods")).getPolicyPeriod();
  }

  public void startJob(entity.PolicyPeriod policyPeriod) {
    ((com.elnovio.pc.domain.job.ReinstatementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.ReinstatementPublicMethods")).startJob(policyPeriod);
  }

  public boolean startJobAndCommit(entity.PolicyPeriod policyPeriod, pcf.api.Location location) {
    return ((com.elnovio.pc.domain.job.ReinstatementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.ReinstatementPublicMethods")).startJobAndCommit(policyPeriod, location);
  }
}
