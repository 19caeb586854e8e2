// Stand-in for the host platform's NonRenewalExplanation: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;

public class NonRenewalExplanation {
  public NonRenewalExplanation(Bundle bundle) {
  }

  public void setBody(Object o) {
  }

  public void setCode(Object o) {
  }
}
