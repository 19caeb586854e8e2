// Stand-in for the host platform's Reinstatement: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;

public interface Reinstatement extends Job {

  default Object getPolicyPeriod() {
    return null;
  }
}
