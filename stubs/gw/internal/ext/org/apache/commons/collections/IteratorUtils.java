// Stand-in for the host platform's IteratorUtils: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections;

import entity.PolicyPeriodSummary;
import java.util.Iterator;

public class IteratorUtils {
  public static PolicyPeriodSummary[] toArray(Iterator<Object> iterator, Class<? extends Object> clazz) {
    return null;
  }
}
