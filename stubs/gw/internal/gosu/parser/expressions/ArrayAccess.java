// Stand-in for the host platform's ArrayAccess: only the members this code base calls.
package gw.internal.gosu.parser.expressions;

public class ArrayAccess {
  // b: null-safe access, a null array gives null.
  public static Comparable getArrayElement(Comparable[] comparables, int i, boolean b) {
    if (comparables == null && b) {
      return null;
    }
    return comparables[i];
  }
}
