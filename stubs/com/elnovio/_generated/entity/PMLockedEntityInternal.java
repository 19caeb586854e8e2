// Stand-in for the host platform's PMLockedEntityInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.productmodel.PMLockedEntityVerification;

public class PMLockedEntityInternal {
  public PMLockedEntityVerification verifyAgainstProductModel() {
    return null;
  }
}
