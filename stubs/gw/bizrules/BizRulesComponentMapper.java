// Stand-in for the host platform's BizRulesComponentMapper: only the members this code base calls.
package gw.bizrules;

public class BizRulesComponentMapper {
}
