// Stand-in for the host platform's PMLockedEntityInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.productmodel.PMLockedEntityVerification;

public class PMLockedEntityInternal extends com.elnovio.pl.persistence.code.StandInBean {
  /** Routed to the program's behaviour for the entity (the bean is an entity.PMLockedEntity). */
  public PMLockedEntityVerification verifyAgainstProductModel() {
    return ((com.elnovio.pc.domain.productmodel.impl.PMLockedEntityInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.productmodel.impl.PMLockedEntityInternalMethods")).verifyAgainstProductModel();
  }
}
