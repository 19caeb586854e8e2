// Stand-in for the host platform's GWQueryCoreEnhancement: only the members this code base calls.
package gw.api.database;

import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;

public class GWQueryCoreEnhancement {
  @SuppressWarnings("rawtypes")
  public static Query make(LazyTypeResolver typeParam, IType type) {
    return new Query<>(type);
  }
}
