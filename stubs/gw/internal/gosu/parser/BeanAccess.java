// Stand-in for the host platform's BeanAccess: only the members this code base calls.
package gw.internal.gosu.parser;

import gw.lang.reflect.IType;

public class BeanAccess {
  public static boolean areValuesEqual(IType iType1, IType iType2) {
    return false;
  }
}
