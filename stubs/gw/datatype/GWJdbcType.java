// Stand-in for the host platform's GWJdbcType: only the members this code base calls.
package gw.datatype;

/** The JDBC types that SQL literals are rendered for. */
public class GWJdbcType {
  public static Object BIT = "BIT";
  public static Object INTEGER = "INTEGER";
}
