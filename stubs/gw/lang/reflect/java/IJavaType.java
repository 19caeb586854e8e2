// Stand-in for the host platform's IJavaType: only the members this code base calls.
package gw.lang.reflect.java;

public interface IJavaType {
  default Class<? extends Object> getBackingClassInfo() {
    return null;
  }

  default Class<Enum> getIntrinsicClass() {
    return null;
  }
}
