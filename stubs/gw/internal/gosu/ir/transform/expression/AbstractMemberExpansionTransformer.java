// Stand-in for the host platform's AbstractMemberExpansionTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.expression;

import entity.Coverable;
import java.util.Collection;
import java.util.List;

public class AbstractMemberExpansionTransformer {
  public static Collection arrayToCollection(Object o) {
    return null;
  }

  public static Coverable[] listToArray(List list, Class<? extends Object> clazz) {
    return null;
  }
}
