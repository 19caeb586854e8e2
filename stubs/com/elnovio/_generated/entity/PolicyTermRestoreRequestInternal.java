// Stand-in for the host platform's PolicyTermRestoreRequestInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class PolicyTermRestoreRequestInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public gw.pl.persistence.core.Key getPolicyTermID() {
    return StandInLinks.idOf(this, "PolicyTerm");
  }
}
