// Stand-in for the host platform's Issuance: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

/**
 * The constructor adds the Issuance to the bundle, and both job-start calls go to the registered
 * IssuancePublicMethods delegate.
 */
public class Issuance extends com.elnovio.pl.persistence.code.StandInBean implements Job {
  public static final EntityTypeReference<Issuance> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Issuance");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> JOBNUMBER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Jobnumber");

  public Issuance(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }

  public void startJob(entity.Policy policy) {
    ((com.elnovio.pc.domain.job.IssuancePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.IssuancePublicMethods")).startJob(policy);
  }

  public boolean startJobAndCommit(entity.Policy policy, pcf.api.Location location) {
    return ((com.elnovio.pc.domain.job.IssuancePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.IssuancePublicMethods")).startJobAndCommit(policy, location);
  }
}
