// Stand-in for the host platform's InOperation: only the members this code base calls.
package gw.api.database;

public class InOperation {
  public static Object CompareIn;
  public static Object CompareNotIn;
}
