// Stand-in for the host platform's GroupingQuery: only the members this code base calls.
package com.elnovio.pl.system.database.impl;

import com.elnovio.pl.system.database.Query;

public class GroupingQuery {
  public Query getLhs() {
    return null;
  }

  public Query getRhs() {
    return null;
  }
}
