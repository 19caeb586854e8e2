// Stand-in for the host platform's CoreListEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import gw.lang.function.IFunction1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CoreListEnhancement {
  @SuppressWarnings("unchecked")
  public static <T, R> List<R> cast(List<T> list, LazyTypeResolver type, LazyTypeResolver resultType, IType castType) {
    Class<?> c = gw.lang.reflect.TypeSystem.classOf(castType);
    List<R> result = new ArrayList<>();
    for (T t : list) {
      if (c != null && t != null && !c.isInstance(t)) {
        throw new ClassCastException(t.getClass().getName() + " is not a " + c.getName());
      }
      result.add((R) t);
    }
    return result;
  }

  public static <T> List<T> copy(List<T> list) {
    return new ArrayList<>(list);
  }

  /** The elements grouped by their key, in the order met. */
  public static <T, K> Map<K, List<T>> partition(List<T> list, LazyTypeResolver type, LazyTypeResolver keyType, IFunction1<?, ?> key) {
    Map<K, List<T>> result = new LinkedHashMap<>();
    for (T t : list) {
      K k = CoreIterableEnhancement.apply(key, t);
      result.computeIfAbsent(k, x -> new ArrayList<>()).add(t);
    }
    return result;
  }

  /**
   * Sorts the list in place by the block, which tells whether its first argument comes before its
   * second, and returns it.
   */
  public static <T> List<T> sort(List<T> list, gw.lang.function.IFunction2 lessThan) {
    list.sort((a, b) -> Boolean.TRUE.equals(lessThan.invoke(a, b)) ? -1 : Boolean.TRUE.equals(lessThan.invoke(b, a)) ? 1 : 0);
    return list;
  }
}
