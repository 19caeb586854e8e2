// Stand-in for the host platform's BizRulesDependencies: only the members this code base calls.
package com.elnovio.bizrules.system.dependency;

import gw.bizrules.BizRulesComponentMapper;
import gw.pc.bizrules.PCBizRulesVersionController;

public class BizRulesDependencies {
  private static PCBizRulesVersionController _bizRulesVersionController;
  private static Object _permissionKeys;

  public static BizRulesComponentMapper getBizRulesComponentMapper() {
    return null;
  }

  public static PCBizRulesVersionController getBizRulesVersionController() {
    return _bizRulesVersionController;
  }

  static void setBizRulesVersionController(PCBizRulesVersionController controller) {
    _bizRulesVersionController = controller;
  }

  public static Object getPermissionKeys() {
    return _permissionKeys;
  }

  static void setPermissionKeys(Object permissionKeys) {
    _permissionKeys = permissionKeys;
  }
}
