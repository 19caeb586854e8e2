// Stand-in for the host platform's IOrderedList: only the members this code base calls.
package gw.util;

import java.util.List;

/** A list in a sort order, to which further orderings may be added. */
public interface IOrderedList<T> extends List<T> {
}
