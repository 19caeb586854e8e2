// Stand-in for the host platform's CollectionUtils: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections;

import gw.api.productmodel.AvailablePolicyTerm;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {
  public static boolean isEmpty(List<AvailablePolicyTerm> list) {
    return false;
  }

  public static boolean isNotEmpty(Collection collection) {
    return false;
  }
}
