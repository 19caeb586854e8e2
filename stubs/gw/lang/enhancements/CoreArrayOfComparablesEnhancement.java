// Stand-in for the host platform's CoreArrayOfComparablesEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import java.util.Arrays;

public class CoreArrayOfComparablesEnhancement {
  /** A sorted copy of the array. */
  public static <T> T[] sort(T[] array) {
    T[] sorted = array.clone();
    Arrays.sort(sorted);
    return sorted;
  }
}
