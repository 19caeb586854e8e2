// Stand-in for the host platform's Reinstatement: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;

public interface Reinstatement extends Job {
  EntityTypeReference<Reinstatement> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Reinstatement");

  default entity.PolicyPeriod getPolicyPeriod() {
    return ((com.elnovio.pc.domain.job.ReinstatementPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.ReinstatementPublicMethods")).getPolicyPeriod();
  }
}
