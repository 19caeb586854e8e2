// Stand-in for the host platform's GWRunnable: only the members this code base calls.
package gw.pl.util;

import gw.lang.reflect.IType;

public interface GWRunnable {
  default IType getIntrinsicType() {
    return null;
  }

  void run() throws Exception;
}
