// Stand-in for the host platform's ValueTransformer: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type;

import entity.Account;

public class ValueTransformer {
  public Object from(Account account) {
    return null;
  }

  public Object to(Object o) {
    return null;
  }
}
