// Stand-in for the host platform's IJavaClassInfo: only the members this code base calls.
package gw.lang.reflect.java;

public class IJavaClassInfo {
  private Class<?> _backingClass;

  public IJavaClassInfo() {
  }

  public IJavaClassInfo(Class<?> backingClass) {
    _backingClass = backingClass;
  }

  public Class<?> getBackingClass() {
    return _backingClass;
  }
}
