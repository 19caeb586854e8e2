// Stand-in for the host platform's SubmissionGroupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Submission;

public interface SubmissionGroupInternal {
  /** The job joins the group: the array's foreign key is the job's JobGroup, so it leaves the group it was in. */
  default void addToSubmissions(Submission submission) {
    Object previous = submission.getJobGroup();
    if (previous != null && previous != this) {
      StandInLinks.removeFrom(previous, "Submissions", submission);
    }
    StandInLinks.addTo(this, "Submissions", submission, Submission.class);
    submission.setFieldValue("JobGroup", this);
  }
}
