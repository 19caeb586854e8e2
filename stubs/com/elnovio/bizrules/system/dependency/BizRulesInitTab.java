// Stand-in for the host platform's BizRulesInitTab: only the members this code base calls.
package com.elnovio.bizrules.system.dependency;

public class BizRulesInitTab {
  public static Object getInstance() {
    return null;
  }
}
