// Stand-in for the host platform's BizRulesDependencySet: only the members this code base calls.
package com.elnovio.bizrules.system.dependency;

import gw.pc.bizrules.PCBizRulesVersionControllerImpl;

public class BizRulesDependencySet {
  public static void setDependencies(PCBizRulesVersionControllerImpl pcBizRulesVersionControllerImpl, Object o) {
  }
}
