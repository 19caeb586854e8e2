// Stand-in for the host platform's SubmissionGroup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public abstract class SubmissionGroup extends JobGroup implements com.elnovio._generated.entity.SubmissionGroupInternal {
  public static final EntityTypeReference<SubmissionGroup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.SubmissionGroup");
  protected SubmissionGroup(Void ignoreMe) {
    super(ignoreMe);
  }

  public Submission[] getSubmissions() {
    return StandInFieldStore.array(this, "Submissions", Submission.class);
  }
}
