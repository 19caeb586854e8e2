// Stand-in for the host platform's Coercions: only the members this code base calls.
package gw.api.upgrade;

public class Coercions {
  public static Boolean makeBooleanFrom(Object o) {
    return null;
  }

  public static boolean makePBooleanFrom(Object o) {
    return false;
  }
}
