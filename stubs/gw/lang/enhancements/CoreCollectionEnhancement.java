// Stand-in for the host platform's CoreCollectionEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import gw.lang.function.IFunction1;
import gw.lang.reflect.LazyTypeResolver;
import gw.util.IOrderedList;
import java.util.Collection;
import java.util.Comparator;

public class CoreCollectionEnhancement {
  /** The elements sorted by the key the block gives each, smallest first. */
  @SuppressWarnings("unchecked")
  public static <T> IOrderedList<T> orderBy(Collection<T> collection, LazyTypeResolver type, LazyTypeResolver keyType, IFunction1<?, ?> key) {
    return CoreArrayEnhancement.orderBy((T[]) collection.toArray(), type, keyType, key, (Comparator<?>) null);
  }
}
