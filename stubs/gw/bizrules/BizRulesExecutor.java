// Stand-in for the host platform's BizRulesExecutor: only the members this code base calls.
package gw.bizrules;

public class BizRulesExecutor {
  public static BizRulesExecutor getInstance() {
    return null;
  }
}
