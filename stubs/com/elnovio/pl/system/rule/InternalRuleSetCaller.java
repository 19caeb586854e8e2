// Stand-in for the host platform's InternalRuleSetCaller: only the members this code base calls.
package com.elnovio.pl.system.rule;

import gw.lang.reflect.IType;

public class InternalRuleSetCaller {
  public static void invokeWithType(Object o, IType iType) {
  }
}
