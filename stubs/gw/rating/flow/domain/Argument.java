// Stand-in for the host platform's Argument: only the members this code base calls.
package gw.rating.flow.domain;

import gw.lang.reflect.IType;
import typekey.CalcRoutineParamName;

public class Argument {
  public String generateCodeForInScope(boolean b, CalcRoutineParamName calcRoutineParamName, String s1, String s2, String s3) {
    return null;
  }

  public IType getIntrinsicType() {
    return null;
  }
}
