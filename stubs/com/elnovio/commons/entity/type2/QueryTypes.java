// Stand-in for the host platform's QueryTypes: only the members this code base calls.
package com.elnovio.commons.entity.type2;

import gw.entity.IEntityType;

public class QueryTypes {
  /** The entity type a query's type stands for: in memory, a query's type is its entity type. */
  public static IEntityType getPrimaryEntityType(Object o) {
    return (IEntityType) o;
  }
}
