// Stand-in for the host platform's DisplayableException: only the members this code base calls.
package gw.api.util;

import gw.lang.reflect.IType;

public class DisplayableException extends RuntimeException {
  public DisplayableException(String s) {
  }

  public IType getIntrinsicType() {
    return null;
  }
}
