// Stand-in for the host platform's RewriteNewAccount: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;

public class RewriteNewAccount extends com.elnovio.pl.persistence.code.StandInBean implements Job {
  public static final EntityTypeReference<RewriteNewAccount> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RewriteNewAccount");

  public RewriteNewAccount(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }

  public void startJob(entity.Policy policy, java.util.Date date, String reason) {
    ((com.elnovio.pc.domain.job.RewriteNewAccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.RewriteNewAccountPublicMethods")).startJob(policy, date, reason);
  }

  public boolean startJobAndCommit(entity.Policy policy, java.util.Date date, String reason, pcf.api.Location location) {
    return ((com.elnovio.pc.domain.job.RewriteNewAccountPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.RewriteNewAccountPublicMethods")).startJobAndCommit(policy, date, reason, location);
  }
}
