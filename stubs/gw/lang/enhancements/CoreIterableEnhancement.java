// Stand-in for the host platform's CoreIterableEnhancement: only the members this code base calls.
// The language's collection methods, as plain loops over the iterable; type arguments come as resolvers.
package gw.lang.enhancements;

import gw.lang.function.IFunction1;
import gw.lang.function.IProcedure1;
import gw.lang.function.IProcedure2;
import gw.lang.reflect.LazyTypeResolver;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CoreIterableEnhancement {
  static <T> List<T> list(Iterable<T> iterable) {
    List<T> list = new ArrayList<>();
    if (iterable != null) {
      for (T t : iterable) {
        list.add(t);
      }
    }
    return list;
  }

  static boolean test(IFunction1<?, ?> f, Object o) {
    return Boolean.TRUE.equals(((IFunction1<Object, Object>) f).invoke(o));
  }

  @SuppressWarnings("unchecked")
  static <R> R apply(IFunction1<?, ?> f, Object o) {
    return (R) ((IFunction1<Object, Object>) f).invoke(o);
  }

  public static <T> boolean allMatch(Iterable<T> iterable, IFunction1<?, ?> cond) {
    for (T t : iterable) {
      if (!test(cond, t)) {
        return false;
      }
    }
    return true;
  }

  public static <T> List<T> concat(Iterable<? extends T> iterable, LazyTypeResolver type, Iterable<? extends T> other) {
    List<T> list = new ArrayList<>(list(iterable));
    list.addAll(list(other));
    return list;
  }

  public static <T> int countWhere(Iterable<T> iterable, IFunction1<?, ?> cond) {
    int n = 0;
    for (T t : iterable) {
      if (test(cond, t)) {
        n++;
      }
    }
    return n;
  }

  public static <T> Set<T> disjunction(Iterable<T> iterable, LazyTypeResolver type, Iterable<T> other) {
    Set<T> result = new LinkedHashSet<>(list(iterable));
    for (T t : other) {
      if (!result.remove(t)) {
        result.add(t);
      }
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public static <T> void each(Iterable<T> iterable, IProcedure1<?> block) {
    if (iterable != null) {
      for (T t : iterable) {
        ((IProcedure1<Object>) block).invoke(t);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public static <T> void eachWithIndex(Iterable<T> iterable, IProcedure2<?, ?> block) {
    int i = 0;
    for (T t : iterable) {
      ((IProcedure2<Object, Object>) block).invoke(t, i++);
    }
  }

  public static <T> T first(Iterable<T> iterable, LazyTypeResolver type) {
    Iterator<T> it = iterable.iterator();
    return it.hasNext() ? it.next() : null;
  }

  public static <T> T firstWhere(Iterable<T> iterable, IFunction1<?, ?> cond) {
    for (T t : iterable) {
      if (test(cond, t)) {
        return t;
      }
    }
    return null;
  }

  public static <T, R> List<R> flatMap(Iterable<T> iterable, IFunction1<?, ?> mapper) {
    List<R> result = new ArrayList<>();
    for (T t : iterable) {
      Object mapped = apply(mapper, t);
      if (mapped instanceof Iterable) {
        for (Object o : (Iterable<?>) mapped) {
          result.add(CoreIterableEnhancement.<R>cast(o));
        }
      } else if (mapped != null && mapped.getClass().isArray()) {
        for (int i = 0; i < Array.getLength(mapped); i++) {
          result.add(CoreIterableEnhancement.<R>cast(Array.get(mapped, i)));
        }
      }
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  private static <R> R cast(Object o) {
    return (R) o;
  }

  public static <T> int getCount(Iterable<T> iterable, LazyTypeResolver type) {
    return list(iterable).size();
  }

  public static <T> boolean hasMatch(Iterable<T> iterable, IFunction1<?, ?> cond) {
    for (T t : iterable) {
      if (test(cond, t)) {
        return true;
      }
    }
    return false;
  }

  public static <T> boolean isHasElements(Iterable<T> iterable, LazyTypeResolver type) {
    return iterable != null && iterable.iterator().hasNext();
  }

  public static <T> String join(Iterable<T> iterable, String delimiter) {
    StringBuilder sb = new StringBuilder();
    for (T t : iterable) {
      if (sb.length() > 0) {
        sb.append(delimiter);
      }
      sb.append(t);
    }
    return sb.toString();
  }

  public static <T> String join(Iterable<T> iterable, String delimiter, LazyTypeResolver type) {
    return join(iterable, delimiter);
  }

  public static <T> T last(Iterable<T> iterable, LazyTypeResolver type) {
    List<T> list = list(iterable);
    return list.isEmpty() ? null : list.get(list.size() - 1);
  }

  public static <T, R> List<R> map(Iterable<T> iterable, IFunction1<?, ?> mapper) {
    List<R> result = new ArrayList<>();
    for (T t : iterable) {
      result.add(apply(mapper, t));
    }
    return result;
  }

  public static <T, R> List<R> map(Iterable<T> iterable, LazyTypeResolver type, IFunction1<?, ?> mapper) {
    return map(iterable, mapper);
  }

  @SuppressWarnings("unchecked")
  public static <T> T maxBy(Iterable<T> iterable, IFunction1<?, ?> key) {
    T best = null;
    Comparable<Object> bestKey = null;
    for (T t : iterable) {
      Comparable<Object> k = (Comparable<Object>) apply(key, t);
      if (best == null || k != null && (bestKey == null || k.compareTo(bestKey) > 0)) {
        best = t;
        bestKey = k;
      }
    }
    return best;
  }

  @SuppressWarnings("rawtypes")
  public static <T> Map partitionUniquely(Iterable<T> iterable, IFunction1<?, ?> key) {
    Map<Object, T> result = new LinkedHashMap<>();
    for (T t : iterable) {
      Object k = apply(key, t);
      if (result.containsKey(k)) {
        throw new IllegalStateException("More than one element has the key " + k);
      }
      result.put(k, t);
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public static <T, V> V reduce(Iterable<T> iterable, V initial, gw.lang.function.IFunction2<?, ?, ?> reducer) {
    V value = initial;
    for (T t : iterable) {
      value = (V) ((gw.lang.function.IFunction2<Object, Object, Object>) reducer).invoke(value, t);
    }
    return value;
  }

  public static <T> void removeWhere(Iterable<T> iterable, IFunction1<?, ?> cond) {
    for (Iterator<T> it = iterable.iterator(); it.hasNext(); ) {
      if (test(cond, it.next())) {
        it.remove();
      }
    }
  }

  public static <T> List<T> reverse(Iterable<T> iterable, LazyTypeResolver type) {
    List<T> list = list(iterable);
    java.util.Collections.reverse(list);
    return list;
  }

  public static <T> T single(Iterable<T> iterable) {
    List<T> list = list(iterable);
    if (list.size() != 1) {
      throw new IllegalStateException("Expected exactly one element but found " + list.size());
    }
    return list.get(0);
  }

  public static <T> T singleWhere(Iterable<T> iterable, IFunction1<?, ?> cond) {
    List<T> matches = new ArrayList<>();
    for (T t : iterable) {
      if (test(cond, t)) {
        matches.add(t);
      }
    }
    return matches.size() == 1 ? matches.get(0) : null;
  }

  public static <T> Set<T> subtract(Iterable<T> iterable, LazyTypeResolver type, Iterable<?> other) {
    Set<T> result = new LinkedHashSet<>(list(iterable));
    result.removeAll(list(other));
    return result;
  }

  public static <T> Collection<T> toCollection(Iterable<T> iterable, LazyTypeResolver type) {
    return iterable instanceof Collection ? (Collection<T>) iterable : list(iterable);
  }

  public static <T> List<T> toList(Iterable<T> iterable, LazyTypeResolver type) {
    return list(iterable);
  }

  public static <T> Set<T> toSet(Iterable<T> iterable, LazyTypeResolver type) {
    return new LinkedHashSet<>(list(iterable));
  }

  @SuppressWarnings("unchecked")
  public static <T> T[] toTypedArray(Iterable<?> iterable, LazyTypeResolver type) {
    List<?> list = list(iterable);
    T[] array = (T[]) Array.newInstance(type.getJavaClass(), list.size());
    for (int i = 0; i < array.length; i++) {
      array[i] = (T) list.get(i);
    }
    return array;
  }

  public static <T> Set<T> union(Iterable<? extends T> iterable, LazyTypeResolver type, Iterable<? extends T> other) {
    Set<T> result = new LinkedHashSet<>(list(iterable));
    result.addAll(list(other));
    return result;
  }

  public static <T> List<T> where(Iterable<T> iterable, IFunction1<?, ?> cond) {
    List<T> result = new ArrayList<>();
    for (T t : iterable) {
      if (test(cond, t)) {
        result.add(t);
      }
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public static <T, R> List<R> whereTypeIs(Iterable<T> iterable, LazyTypeResolver type, LazyTypeResolver resultType, gw.lang.reflect.IType filterType) {
    Class<?> c = gw.lang.reflect.TypeSystem.classOf(filterType);
    List<R> result = new ArrayList<>();
    for (T t : iterable) {
      if (c == null || c.isInstance(t)) {
        result.add((R) t);
      }
    }
    return result;
  }
}
