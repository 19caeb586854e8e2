// Stand-in for the host platform's FilterIterator: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections.iterators;

import gw.internal.ext.org.apache.commons.collections.Predicate;
import gw.lang.reflect.IPropertyInfo;
import java.util.Iterator;

public class FilterIterator {
  public FilterIterator(Iterator<? extends IPropertyInfo> iterator, Predicate predicate) {
  }
}
