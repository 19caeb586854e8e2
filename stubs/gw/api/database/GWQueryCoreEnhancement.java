// Stand-in for the host platform's GWQueryCoreEnhancement: only the members this code base calls.
package gw.api.database;

import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;

public class GWQueryCoreEnhancement {
  public static Query make(LazyTypeResolver lazyTypeResolver, IType iType) {
    return null;
  }
}
