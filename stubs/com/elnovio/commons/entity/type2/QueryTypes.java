// Stand-in for the host platform's QueryTypes: only the members this code base calls.
package com.elnovio.commons.entity.type2;

import gw.entity.IEntityType;

public class QueryTypes {
  public static IEntityType getPrimaryEntityType(Object o) {
    return null;
  }
}
