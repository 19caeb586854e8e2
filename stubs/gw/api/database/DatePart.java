// Stand-in for the host platform's DatePart: only the members this code base calls.
package gw.api.database;

public class DatePart {
  public static Object YEAR;
}
