// Stand-in for the host platform's BizRulesVersionController: only the members this code base calls.
package gw.bizrules.management;

public interface BizRulesVersionController {
}
