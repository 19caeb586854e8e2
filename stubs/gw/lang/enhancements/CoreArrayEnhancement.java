// Stand-in for the host platform's CoreArrayEnhancement: only the members this code base calls.
// The language's array methods, done through the iterable ones; result arrays take the resolved element type.
package gw.lang.enhancements;

import gw.lang.function.IFunction1;
import gw.lang.function.IProcedure1;
import gw.lang.function.IProcedure2;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.util.IOrderedList;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CoreArrayEnhancement {
  private static <T> List<T> list(T[] array) {
    return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
  }

  @SuppressWarnings("unchecked")
  private static <T> T[] array(Collection<?> items, Class<?> componentType) {
    T[] array = (T[]) Array.newInstance(componentType, items.size());
    int i = 0;
    for (Object o : items) {
      array[i++] = (T) o;
    }
    return array;
  }

  public static <T> boolean allMatch(T[] array, IFunction1<?, ?> cond) {
    return CoreIterableEnhancement.allMatch(list(array), cond);
  }

  public static <T, R> R[] cast(T[] array, LazyTypeResolver type, LazyTypeResolver resultType, IType castType) {
    Class<?> c = gw.lang.reflect.TypeSystem.classOf(castType);
    return array(list(array), c == null ? resultType.getJavaClass() : c);
  }

  public static <T> T[] concat(T[] array, LazyTypeResolver type, T[] other) {
    List<T> all = list(array);
    all.addAll(list(other));
    return array(all, array.getClass().getComponentType());
  }

  public static <T> boolean contains(T[] array, Object o) {
    return list(array).contains(o);
  }

  public static <T> T[] copy(T[] array, LazyTypeResolver type) {
    return array == null ? null : array.clone();
  }

  public static <T> void each(T[] array, IProcedure1<?> block) {
    CoreIterableEnhancement.each(list(array), block);
  }

  public static <T> void eachWithIndex(T[] array, IProcedure2<?, ?> block) {
    CoreIterableEnhancement.eachWithIndex(list(array), block);
  }

  public static <T> List<T> fastList(T[] array) {
    return list(array);
  }

  public static <T> T first(T[] array, LazyTypeResolver type) {
    return array == null || array.length == 0 ? null : array[0];
  }

  public static <T> T firstWhere(T[] array, IFunction1<?, ?> cond) {
    return CoreIterableEnhancement.firstWhere(list(array), cond);
  }

  public static <T> int getCount(T[] array) {
    return array == null ? 0 : array.length;
  }

  public static <T> boolean hasMatch(T[] array, LazyTypeResolver type, IFunction1<?, ?> cond) {
    return CoreIterableEnhancement.hasMatch(list(array), cond);
  }

  public static <T> Set<T> intersect(T[] array, LazyTypeResolver type, T[] other) {
    Set<T> result = new java.util.LinkedHashSet<>(list(array));
    result.retainAll(list(other));
    return result;
  }

  public static <T> boolean isHasElements(T[] array) {
    return array != null && array.length > 0;
  }

  public static <T> boolean isIsEmpty(T[] array) {
    return array == null || array.length == 0;
  }

  public static <T> String join(T[] array, String delimiter) {
    return CoreIterableEnhancement.join(list(array), delimiter);
  }

  public static <T> String join(T[] array, String delimiter, LazyTypeResolver type) {
    return join(array, delimiter);
  }

  public static <T, R> R[] map(T[] array, LazyTypeResolver type, LazyTypeResolver resultType, IFunction1<?, ?> mapper) {
    return array(CoreIterableEnhancement.map(list(array), mapper), resultType.getJavaClass());
  }

  @SuppressWarnings("unchecked")
  public static <T> IOrderedList<T> orderBy(T[] array, LazyTypeResolver type, LazyTypeResolver keyType, IFunction1<?, ?> key, Comparator<?> comparator) {
    Comparator<Object> keyOrder = comparator != null ? (Comparator<Object>) comparator : (a, b) -> a == null ? (b == null ? 0 : -1) : b == null ? 1 : ((Comparable<Object>) a).compareTo(b);
    List<T> sorted = list(array);
    sorted.sort((a, b) -> keyOrder.compare(CoreIterableEnhancement.apply(key, a), CoreIterableEnhancement.apply(key, b)));
    return new OrderedList<>(sorted);
  }

  /** The sorted result of orderBy. */
  static final class OrderedList<T> extends ArrayList<T> implements IOrderedList<T> {
    OrderedList(List<T> items) {
      super(items);
    }
  }

  @SuppressWarnings("rawtypes")
  public static <T> Map partitionUniquely(T[] array, IFunction1<?, ?> key) {
    return CoreIterableEnhancement.partitionUniquely(list(array), key);
  }

  public static <T> T single(T[] array) {
    return CoreIterableEnhancement.single(list(array));
  }

  public static <T> T singleWhere(T[] array, IFunction1<?, ?> cond) {
    return CoreIterableEnhancement.singleWhere(list(array), cond);
  }

  @SuppressWarnings("unchecked")
  public static <T> T[] sortBy(T[] array, IFunction1<?, ?> key, Comparator<?> comparator) {
    IOrderedList<T> sorted = orderBy(array, null, null, key, comparator);
    return array(sorted, array.getClass().getComponentType());
  }

  public static <T> Set<T> subtract(T[] array, LazyTypeResolver type, T[] other) {
    return CoreIterableEnhancement.subtract(list(array), type, list(other));
  }

  public static <T> List<T> toList(T[] array) {
    return list(array);
  }

  public static <T> Set<T> toSet(T[] array, LazyTypeResolver type) {
    return new java.util.LinkedHashSet<>(list(array));
  }

  public static <T> Set<T> union(T[] array, LazyTypeResolver type, T[] other) {
    return CoreIterableEnhancement.union(list(array), type, list(other));
  }

  public static <T> T[] where(T[] array, LazyTypeResolver type, IFunction1<?, ?> cond) {
    return array(CoreIterableEnhancement.where(list(array), cond), array == null ? type.getJavaClass() : array.getClass().getComponentType());
  }
}
