// Stand-in for the host platform's BizRulesDependencySet: only the members this code base calls.
package com.elnovio.bizrules.system.dependency;

import gw.pc.bizrules.PCBizRulesVersionControllerImpl;

public class BizRulesDependencySet {
  /** Registers the application's version controller and its rule permission keys. */
  public static void setDependencies(PCBizRulesVersionControllerImpl pcBizRulesVersionControllerImpl, Object o) {
    BizRulesDependencies.setBizRulesVersionController(pcBizRulesVersionControllerImpl);
    BizRulesDependencies.setPermissionKeys(o);
  }
}
