// Stand-in for the host platform's EffDatedKey: only the members this code base calls.
package gw.pl.persistence.core.effdate;

import gw.pl.persistence.core.Key;

/** An effective-dated bean's fixed ID within a branch. */
public class EffDatedKey {
  private final Object _branchId;
  private final Key _fixedId;

  public EffDatedKey(Object o, Key key) {
    _branchId = o;
    _fixedId = key;
  }

  public Object getBranchId() {
    return _branchId;
  }

  public Key getFixedId() {
    return _fixedId;
  }
}
