// Stand-in for the host platform's JavaTypes: only the members this code base calls.
package gw.lang.reflect.java;

import gw.lang.reflect.IType;

public class JavaTypes {
  public static IType BIG_DECIMAL() {
    return null;
  }

  public static IType BOOLEAN() {
    return null;
  }

  public static IType DATE() {
    return null;
  }

  public static IType INTEGER() {
    return null;
  }

  public static IType STRING() {
    return null;
  }

  public static IType pBOOLEAN() {
    return null;
  }

  public static IType pINT() {
    return null;
  }
}
