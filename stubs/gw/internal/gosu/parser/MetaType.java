// Stand-in for the host platform's MetaType: only the members this code base calls.
package gw.internal.gosu.parser;

import gw.lang.reflect.IType;

public class MetaType {
  public static IType get(IType iType) {
    return null;
  }
}
