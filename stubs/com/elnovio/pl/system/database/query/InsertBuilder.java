// Stand-in for the host platform's InsertBuilder: only the members this code base calls.
package com.elnovio.pl.system.database.query;

import gw.entity.IEntityType;

public class InsertBuilder {
  public InsertBuilder(IEntityType iEntityType) {
  }

  public void execute() {
  }

  public void mapColumn(Object o1, Object o2) {
  }
}
