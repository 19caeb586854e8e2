/*
 * Static access points for business-rules services: the component mapper comes from
 * BizRulesDependencies, the executor from BizRulesExecutor.getInstance.
 */
package gw.api.system;

import com.elnovio.bizrules.system.dependency.BizRulesDependencies;

import gw.bizrules.BizRulesComponentMapper;
import gw.bizrules.BizRulesExecutor;

public class BizRulesDependenciesGateway {
  public static BizRulesComponentMapper getBizRulesComponentMapper() {
    return BizRulesDependencies.getBizRulesComponentMapper();
  }

  public static BizRulesExecutor getBizRulesExecutor() {
    return BizRulesExecutor.getInstance();
  }
}
