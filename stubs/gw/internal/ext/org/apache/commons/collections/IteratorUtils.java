// Stand-in for the host platform's IteratorUtils: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IteratorUtils {
  /**
   * The remaining elements of the iterator in a new array of the given component type.
   */
  public static Object[] toArray(Iterator<?> iterator, Class<?> arrayClass) {
    List<Object> elements = new ArrayList<>();
    iterator.forEachRemaining(elements::add);
    return elements.toArray((Object[]) Array.newInstance(arrayClass, elements.size()));
  }
}
