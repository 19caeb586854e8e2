// Stand-in for the host platform's SubmissionGroupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Submission;

public class SubmissionGroupInternal {
  public void addToSubmissions(Submission submission) {
  }
}
