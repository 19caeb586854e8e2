// Stand-in for the host platform's IJavaClassInfo: only the members this code base calls.
package gw.lang.reflect.java;

public class IJavaClassInfo {
  public Class<?> getBackingClass() {
    return null;
  }
}
