// Stand-in for the host platform's BeforeUpgradeDBFunction: only the members this code base calls.
package gw.api.database.upgrade.before;

public class BeforeUpgradeDBFunction {
  public static Object Literal(String s) {
    return null;
  }

  public static Object Literal(String s1, Object o, String s2, Integer integer, String s3) {
    return null;
  }
}
