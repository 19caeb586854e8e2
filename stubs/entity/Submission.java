// Stand-in for the host platform's Submission: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.QuoteType;

/**
 * Values live in the in-memory field store and read as null until set, and getLatestPeriod goes to
 * the program's job implementation through the delegate loader.
 */
public class Submission extends com.elnovio._generated.entity.SubmissionInternal implements Job {
  public static final EntityTypeReference<Submission> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Submission");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> JOBNUMBER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Jobnumber");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> POLICY_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Policy");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> SUBMISSIONDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Submissiondate");

  public Submission(Bundle bundle) {
    bundle.add(this);
  }

  public entity.PolicyPeriod getLatestPeriod() {
    return ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).getLatestPeriod();
  }

  public QuoteType getQuoteType() {
    return (QuoteType) StandInFieldStore.get(this, "QuoteType");
  }

  public void setQuoteType(QuoteType quoteType) {
    StandInFieldStore.set(this, "QuoteType", quoteType);
  }
}
