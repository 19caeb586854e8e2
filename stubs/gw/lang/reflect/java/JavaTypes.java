// Stand-in for the host platform's JavaTypes: the types of the common Java classes, from the type system.
package gw.lang.reflect.java;

import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

public class JavaTypes {
  public static IType BIG_DECIMAL() {
    return TypeSystem.get(java.math.BigDecimal.class);
  }

  public static IType BOOLEAN() {
    return TypeSystem.get(Boolean.class);
  }

  public static IType DATE() {
    return TypeSystem.get(java.util.Date.class);
  }

  public static IType INTEGER() {
    return TypeSystem.get(Integer.class);
  }

  public static IType STRING() {
    return TypeSystem.get(String.class);
  }

  public static IType pBOOLEAN() {
    return TypeSystem.get(boolean.class);
  }

  public static IType pINT() {
    return TypeSystem.get(int.class);
  }
}
