// Stand-in for the host platform's TypeSystem: only the members this code base calls.
package gw.lang.reflect;

import gw.entity.IEntityType;
import gw.lang.parser.ITypeUsesMap;
import java.util.concurrent.locks.Lock;

public class TypeSystem {
  public static void addTypeLoaderListenerAsWeakRef(ITypeLoaderListener iTypeLoaderListener) {
  }

  public static IType get(Class<? extends Object> clazz) {
    return null;
  }

  public static IType getBoxType(IType iType) {
    return null;
  }

  public static IType getByFullName(Object o) {
    return null;
  }

  public static IType getByFullName(String s1, String s2) {
    return null;
  }

  public static IType getByFullNameIfValid(Object o) {
    return null;
  }

  public static IType getByFullNameIfValid(String s, Object o) {
    return null;
  }

  public static IType getByRelativeName(Object o) {
    return null;
  }

  public static IType getByRelativeName(String s, ITypeUsesMap iTypeUsesMap) {
    return null;
  }

  public static IType getFromObject(Object o) {
    return null;
  }

  public static Lock getGlobalLock() {
    return null;
  }

  public static Object getGlobalModule() {
    return null;
  }

  public static int getRefreshChecksum() {
    return 0;
  }

  public static IEntityType parseType(String s) {
    return null;
  }

  public static void refresh(boolean b) {
  }
}
