// Stand-in for the host platform's FormPatternJob: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class FormPatternJob extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<FormPatternJob> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.FormPatternJob");
  public typekey.Job getJobType() {
    return (typekey.Job) StandInFieldStore.get(this, "JobType");
  }
}
