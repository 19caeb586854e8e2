// Stand-in for the host platform's InternalMethods: only the members this code base calls.
package com.elnovio.bizrules.system.internal;

import entity.Rule;

public class InternalMethods {
  public static Object asRuleInternal(Rule rule) {
    return null;
  }
}
