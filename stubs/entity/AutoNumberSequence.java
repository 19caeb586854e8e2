// Stand-in for the host platform's AutoNumberSequence: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityTypeReference;
import gw.util.concurrent.LocklessLazyVar;

public class AutoNumberSequence {
  public static EntityTypeReference<AutoNumberSequence> TYPE;

  public AutoNumberSequence(Bundle bundle) {
  }

  public void bulkNumber(PolicyLocation policyLocation, LocklessLazyVar<KeyableBean[]> locklessLazyVar, Object o) {
  }

  public Integer getLastBoundIndex() {
    return null;
  }

  public void number(KeyableBean keyableBean, KeyableBean[] keyableBeans, Object o) {
  }

  public void renumber(PolicyLocation[] policyLocations, Object o) {
  }
}
