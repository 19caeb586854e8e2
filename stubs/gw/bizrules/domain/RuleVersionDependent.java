// Stand-in for the host platform's RuleVersionDependent: only the members this code base calls.
package gw.bizrules.domain;

public interface RuleVersionDependent {
}
