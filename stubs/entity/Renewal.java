// Stand-in for the host platform's Renewal: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;

public class Renewal implements Job {
  public static EntityTypeReference<Renewal> TYPE;

  public Renewal(Bundle bundle) {
  }

  public PolicyPeriod getSelectedVersion() {
    return null;
  }

  public void startJob(Policy policy) {
  }
}
