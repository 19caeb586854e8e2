// Stand-in for the host platform's GWJdbcType: only the members this code base calls.
package gw.datatype;

public class GWJdbcType {
  public static Object BIT;
  public static Object INTEGER;
}
