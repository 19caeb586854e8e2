// Stand-in for the host platform's TypeKeyImplManager: only the members this code base calls.
package com.elnovio.commons.typelist;

import com.elnovio.commons.entity.type2.TypeKeyInternal;
import gw.entity.TypeKey;

public class TypeKeyImplManager {
  public static TypeKeyImplManager newInstance(TypeKey typeKey, String s) {
    return null;
  }

  public String getCode() {
    return null;
  }

  public TypeKeyInternal getTypeKeyImpl() {
    return null;
  }

  public void resetTypeKeyImpl() {
  }
}
