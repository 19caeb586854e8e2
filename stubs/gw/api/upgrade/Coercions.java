// Stand-in for the host platform's Coercions: only the members this code base calls.
package gw.api.upgrade;

public class Coercions {
  /** null stays null; a Boolean as it is; a number is true unless zero; anything else by its text ("true" in any case). */
  public static Boolean makeBooleanFrom(Object o) {
    if (o == null || o instanceof Boolean) {
      return (Boolean) o;
    }
    if (o instanceof Number) {
      return ((Number) o).doubleValue() != 0;
    }
    return Boolean.valueOf(o.toString().trim());
  }

  public static boolean makePBooleanFrom(Object o) {
    return Boolean.TRUE.equals(makeBooleanFrom(o));
  }
}
