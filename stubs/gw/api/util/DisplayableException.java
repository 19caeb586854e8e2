// Stand-in for the host platform's DisplayableException: only the members this code base calls.
package gw.api.util;

import gw.lang.reflect.IType;

public class DisplayableException extends RuntimeException {
  public DisplayableException(String s) {
    super(s);
  }

  public DisplayableException(com.elnovio.pl.system.locale.DisplayKey key) {
    super(key.localize());
  }

  public DisplayableException(String s, Throwable cause) {
    super(s, cause);
  }

  public IType getIntrinsicType() {
    return null;
  }
}
