// Stand-in for the host platform's IFunction2: only the members this code base calls.
package gw.lang.function;

import gw.lang.reflect.IType;

public class IFunction2 {
  public Boolean invoke(IType iType1, IType iType2) {
    return null;
  }
}
