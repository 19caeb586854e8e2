// Stand-in for the host platform's JobLetter: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class JobLetter {
  public static EntityPropertyInfoReference JOB_PROP;
  public static EntityPropertyInfoReference LETTER_PROP;

  public JobLetter(Bundle bundle) {
  }

  public void setJob(Job job) {
  }
}
