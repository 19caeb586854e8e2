// Stand-in for the host platform's PCObjectUtil: only the members this code base calls.
package gw.api.util;

import entity.RIProgram;

public class PCObjectUtil {
  public static boolean compareNullSafe(RIProgram riProgram1, RIProgram riProgram2) {
    return false;
  }
}
