// Stand-in for the host platform's GosuClassPathThing: only the members this code base calls.
package gw.lang.reflect.gs;

public class GosuClassPathThing {
  public static void init() {
  }
}
