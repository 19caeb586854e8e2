// Stand-in for the host platform's EffDatedKey: only the members this code base calls.
package gw.pl.persistence.core.effdate;

import gw.pl.persistence.core.Key;

public class EffDatedKey {
  public EffDatedKey(Object o, Key key) {
  }
}
