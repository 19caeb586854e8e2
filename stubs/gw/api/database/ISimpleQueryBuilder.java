// Stand-in for the host platform's ISimpleQueryBuilder: only the members this code base calls.
package gw.api.database;

import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Key;

public class ISimpleQueryBuilder {
  public void compare(IEntityPropertyInfo iEntityPropertyInfo, Relop relop, Key key) {
  }
}
