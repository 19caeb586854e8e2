// Stand-in for the host platform's Queries: only the members this code base calls.
package gw.api.database;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;

public class Queries {
  @SuppressWarnings("rawtypes")
  public static Query createQuery(IType type) {
    return new Query<>(type);
  }

  public static <T> Query<T> createQuery(gw.pl.persistence.type.EntityTypeReference<T> type) {
    return new Query<>(type.get());
  }
}
