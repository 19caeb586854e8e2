/*
 * Gives static access to the registered version controller, cast to the PC-specific interface.
 */
package gw.pc.bizrules;

import com.elnovio.bizrules.system.dependency.BizRulesDependencies;

public class UWRulesUtil {

  private UWRulesUtil() {
  }

  public static PCBizRulesVersionController getVersionController() {
    return (PCBizRulesVersionController) BizRulesDependencies.getBizRulesVersionController();
  }

}
