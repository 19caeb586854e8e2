// Stand-in for the host platform's AbstractMemberExpansionTransformer: only the members this code base calls.
package gw.internal.gosu.ir.transform.expression;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AbstractMemberExpansionTransformer {
  public static Collection arrayToCollection(Object o) {
    if (o == null) {
      return new ArrayList<>();
    }
    if (o instanceof Collection) {
      return (Collection<?>) o;
    }
    int n = java.lang.reflect.Array.getLength(o);
    List<Object> list = new ArrayList<>(n);
    for (int i = 0; i < n; i++) {
      list.add(java.lang.reflect.Array.get(o, i));
    }
    return list;
  }

  public static Object[] listToArray(List list, Class<? extends Object> clazz) {
    return list.toArray((Object[]) java.lang.reflect.Array.newInstance(clazz, list.size()));
  }
}
