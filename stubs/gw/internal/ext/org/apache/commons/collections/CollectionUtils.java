// Stand-in for the host platform's CollectionUtils: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections;

import java.util.Collection;

public class CollectionUtils {
  public static boolean isEmpty(Collection collection) {
    return collection == null || collection.isEmpty();
  }

  public static boolean isNotEmpty(Collection collection) {
    return !isEmpty(collection);
  }
}
