// Stand-in for the host platform's Queries: only the members this code base calls.
package gw.api.database;

import gw.entity.IEntityType;

public class Queries {
  public static IQuery createQuery(IEntityType iEntityType) {
    return null;
  }
}
