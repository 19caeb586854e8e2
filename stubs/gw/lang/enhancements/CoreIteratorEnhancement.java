// Stand-in for the host platform's CoreIteratorEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CoreIteratorEnhancement {
  public static <T> List<T> toList(Iterator<T> iterator) {
    List<T> list = new ArrayList<>();
    iterator.forEachRemaining(list::add);
    return list;
  }
}
