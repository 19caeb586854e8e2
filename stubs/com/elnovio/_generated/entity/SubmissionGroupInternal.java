// Stand-in for the host platform's SubmissionGroupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Submission;

public interface SubmissionGroupInternal {
  default void addToSubmissions(Submission submission) {
    StandInLinks.addTo(this, "Submissions", submission, Submission.class);
  }
}
