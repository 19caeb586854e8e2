// Stand-in for the host platform's FriendAccessor: only the members this code base calls.
package com.elnovio.pl.system.internal;

import com.elnovio.pc.domain.productmodel.ProductModelFriendAccess;
import gw.pl.persistence.core.Bean;

public class FriendAccessor<T> {
  public FriendAccessor(Class<? extends Object> clazz) {
  }

  public ProductModelFriendAccess<Bean> access() {
    return null;
  }

  public void init(Object o) {
  }
}
