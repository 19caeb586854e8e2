// Stand-in for the host platform's IJavaClassInfo: only the members this code base calls.
package gw.lang.reflect.java;

/** The Java class behind a type. */
public class IJavaClassInfo {
  private final Class<?> _backingClass;

  public IJavaClassInfo(Class<?> backingClass) {
    _backingClass = backingClass;
  }

  public Class<?> getBackingClass() {
    return _backingClass;
  }
}
