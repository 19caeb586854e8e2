// Stand-in for the host platform's IConstructorHandler: only the members this code base calls.
package gw.lang.reflect;

public class IConstructorHandler {
  public Object newInstance() {
    return null;
  }

  public Object newInstance(Object[] os) {
    return null;
  }
}
