// Stand-in for the host platform's ConsistencyCheckList: only the members this code base calls.
package com.elnovio.pl.system.database.checker;

import java.util.ArrayList;
import java.util.List;

public class ConsistencyCheckList {
  private final List<SQLCheck> _checks = new ArrayList<>();

  public void addAll(List<SQLCheck> checks) {
    _checks.addAll(checks);
  }

  public List<SQLCheck> getChecks() {
    return _checks;
  }
}
