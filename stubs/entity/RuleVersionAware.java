// Stand-in for the host platform's RuleVersionAware: only the members this code base calls.
package entity;

public class RuleVersionAware {
}
