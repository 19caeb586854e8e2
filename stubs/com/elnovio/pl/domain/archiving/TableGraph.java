// Stand-in for the host platform's TableGraph: only the members this code base calls.
package com.elnovio.pl.domain.archiving;

import com.elnovio.pl.domain.extract.impl.EntityGraphInstance;
import entity.KeyableBean;
import gw.entity.IEntityType;

public class TableGraph {
  public java.util.Set<IEntityType> getAllInGraphTypes() {
    return java.util.Collections.emptySet();
  }

  public boolean isTypeInGraph(IEntityType iEntityType) {
    return false;
  }

  public EntityGraphInstance loadGraphInstance(KeyableBean keyableBean) {
    return null;
  }
}
