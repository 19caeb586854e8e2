// Stand-in for the host platform's Cancellation: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.ReasonCode;

/**
 * Reads the reason code from StandInFieldStore, but sends getPolicyPeriod and both job-starting
 * calls to the CancellationPublicMethods delegate that StandInDelegates returns for this bean. The
 * constructor only adds the bean to the given bundle.
 */
public class Cancellation extends com.elnovio.pl.persistence.code.StandInBean implements Job {
  public static final EntityTypeReference<Cancellation> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Cancellation");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> INITIALNOTIFICATIONDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Initialnotificationdate");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> LASTNOTIFIEDCANCELLATIONDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Lastnotifiedcancellationdate");

  public Cancellation(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }

  public ReasonCode getCancelReasonCode() {
    return (ReasonCode) StandInFieldStore.get(this, "CancelReasonCode");
  }

  public entity.PolicyPeriod getPolicyPeriod() {
    return ((com.elnovio.pc.domain.job.CancellationPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.CancellationPublicMethods")).getPolicyPeriod();
  }

  public void startJob(entity.Policy policy, java.util.Date date, typekey.CalculationMethod method) {
    ((com.elnovio.pc.domain.job.CancellationPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.CancellationPublicMethods")).startJob(policy, date, method);
  }

  public boolean startJobAndCommit(entity.Policy policy, java.util.Date date, typekey.CalculationMethod method, pcf.api.Location location) {
    return ((com.elnovio.pc.domain.job.CancellationPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.CancellationPublicMethods")).startJobAndCommit(policy, date, method, location);
  }
}
