// Stand-in for the host platform's ObjectConverter: only the members this code base calls.
package gw.plugin.integration;

import gw.lang.reflect.IType;

public interface ObjectConverter {
  default IType getIntrinsicType() {
    return null;
  }
}
