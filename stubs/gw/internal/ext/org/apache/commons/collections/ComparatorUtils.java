// Stand-in for the host platform's ComparatorUtils: only the members this code base calls.
package gw.internal.ext.org.apache.commons.collections;

import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import java.util.Comparator;

public class ComparatorUtils {
  public static Comparator<AbstractOrderedDiffTreeNode> chainedComparator(Comparator<AbstractOrderedDiffTreeNode> comparator1, Comparator<AbstractOrderedDiffTreeNode> comparator2) {
    return comparator1.thenComparing(comparator2);
  }
}
