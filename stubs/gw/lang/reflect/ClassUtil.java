// Stand-in for the host platform's ClassUtil: only the members this code base calls.
package gw.lang.reflect;

public class ClassUtil {
  /** The name of the class's package. */
  public static String getPackage(Class<?> clazz) {
    return clazz.getPackage().getName();
  }
}
