// Stand-in for the host platform's BeanAccess: only the members this code base calls.
package gw.internal.gosu.parser;

import gw.lang.reflect.IType;
import java.util.Objects;

public class BeanAccess {
  public static boolean areValuesEqual(IType iType1, IType iType2) {
    return Objects.equals(iType1, iType2)
        || (iType1 != null && iType2 != null && iType1.getName() != null && iType1.getName().equals(iType2.getName()));
  }
}
