// Stand-in for the host platform's SubmissionGroup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class SubmissionGroup extends JobGroup implements com.elnovio._generated.entity.SubmissionGroupInternal {
  public static final EntityTypeReference<SubmissionGroup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.SubmissionGroup");
  protected SubmissionGroup(Void ignoreMe) {
    super(ignoreMe);
  }

  /** A new group of the bundle; its members reach the program's SubmissionGroupImpl. */
  public SubmissionGroup(gw.pl.persistence.core.Bundle bundle) {
    super((Void) null);
    setFieldValue("Subtype", typekey.JobGroup.TC_SUBMISSIONGROUP);
  }

  @Override
  protected com.elnovio.pl.persistence.code.DelegateMap __getDelegateMap() {
    return new com.elnovio.pl.persistence.code.DelegateMap();
  }

  @Override
  protected com.elnovio._generated.entity.JobGroupInternal __createInternalInterface() {
    return new com.elnovio._generated.entity.JobGroupInternal(this);
  }

  public Submission[] getSubmissions() {
    return StandInFieldStore.array(this, "Submissions", Submission.class);
  }
}
