// Stand-in for the host platform's IReentrant: only the members this code base calls.
package gw.lang;

import gw.lang.reflect.IType;

public interface IReentrant {
  default IType getIntrinsicType() {
    return null;
  }
}
