// Stand-in for the host platform's LetterInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.JobLetter;

public class LetterInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void addToJobLetters(JobLetter jobLetter) {
    StandInLinks.addTo(this, "JobLetters", jobLetter, JobLetter.class);
  }
}
