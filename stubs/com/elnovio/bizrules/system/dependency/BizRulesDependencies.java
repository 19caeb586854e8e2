// Stand-in for the host platform's BizRulesDependencies: only the members this code base calls.
package com.elnovio.bizrules.system.dependency;

import gw.bizrules.BizRulesComponentMapper;
import gw.pc.bizrules.PCBizRulesVersionController;

public class BizRulesDependencies {
  public static BizRulesComponentMapper getBizRulesComponentMapper() {
    return null;
  }

  public static PCBizRulesVersionController getBizRulesVersionController() {
    return null;
  }
}
