// Stand-in for the host platform's Relop: only the members this code base calls.
package gw.api.database;

public class Relop {
  public static Relop Equals;
  public static Relop GreaterThan;
  public static Relop GreaterThanOrEquals;
  public static Relop LessThan;
  public static Relop LessThanOrEquals;
  public static Relop NotEquals;
}
