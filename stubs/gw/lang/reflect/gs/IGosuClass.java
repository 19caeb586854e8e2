// Stand-in for the host platform's IGosuClass: only the members this code base calls.
package gw.lang.reflect.gs;

public class IGosuClass {
  public Object getTypeInfo() {
    return null;
  }
}
