// Stand-in for the host platform's IGosuClassObject: only the members this code base calls.
package gw.lang.reflect.gs;

import gw.lang.reflect.IType;

public interface IGosuClassObject {
  default IType getIntrinsicType() {
    return null;
  }

}
