// Stand-in for the host platform's ArrayAccess: only the members this code base calls.
package gw.internal.gosu.parser.expressions;

public class ArrayAccess {
  public static Comparable getArrayElement(Comparable[] comparables, int i, boolean b) {
    return null;
  }
}
