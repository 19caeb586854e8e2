// Stand-in for the host platform's IRuleContextDefinition: only the members this code base calls.
package gw.bizrules;

public class IRuleContextDefinition {
}
