// Stand-in for the host platform's JobLetter: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;

/**
 * The constructor adds the JobLetter to the bundle, and setJob stores the job in
 * StandInFieldStore.
 */
public class JobLetter extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<JobLetter> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.JobLetter");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> JOB_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Job");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> LETTER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Letter");

  public JobLetter(Bundle bundle) {
    bundle.add(this);
  }

  public void setJob(Job job) {
    StandInFieldStore.set(this, "Job", job);
  }
}
