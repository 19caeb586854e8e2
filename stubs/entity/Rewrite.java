// Stand-in for the host platform's Rewrite: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;

public class Rewrite extends com.elnovio.pl.persistence.code.StandInBean implements Job {
  public static final EntityTypeReference<Rewrite> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Rewrite");

  public Rewrite(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }

  public void startJob(entity.Policy policy, java.util.Date date1, java.util.Date date2) {
    ((com.elnovio.pc.domain.job.RewritePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.RewritePublicMethods")).startJob(policy, date1, date2);
  }

  public boolean startJobAndCommit(entity.Policy policy, java.util.Date date1, java.util.Date date2, pcf.api.Location location) {
    return ((com.elnovio.pc.domain.job.RewritePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.RewritePublicMethods")).startJobAndCommit(policy, date1, date2, location);
  }
}
