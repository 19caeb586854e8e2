// Stand-in for the host platform's LocalClassForNameHack: only the members this code base calls.
package gw.internal.gosu.parser;

import gw.lang.reflect.IType;

public class LocalClassForNameHack {
  public static IType forName(String s) {
    return gw.lang.reflect.TypeSystem.getByFullName(s);
  }
}
