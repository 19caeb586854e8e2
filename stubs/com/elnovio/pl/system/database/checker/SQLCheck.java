// Stand-in for the host platform's SQLCheck: only the members this code base calls.
package com.elnovio.pl.system.database.checker;

import gw.entity.IEntityType;

public class SQLCheck {
  public SQLCheck(String s1, String s2, boolean b, Object o1, Object o2, IEntityType iEntityType, String s3) {
  }
}
