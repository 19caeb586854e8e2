// Stand-in for the host platform's ReflectionException: only the members this code base calls.
package gw.plugin.util;

import gw.lang.reflect.IType;

public class ReflectionException extends RuntimeException {
  public ReflectionException(String message, Throwable cause) {
    super(message, cause);
  }

  public IType getIntrinsicType() {
    return null;
  }
}
