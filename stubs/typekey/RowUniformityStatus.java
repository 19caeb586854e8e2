// Stand-in for the host platform's RowUniformityStatus: only the members this code base calls.
package typekey;

public class RowUniformityStatus {
  public static Object TC_NONUNIFORM;
  public static Object TC_UNIFORM;
}
