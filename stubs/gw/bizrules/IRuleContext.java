// Stand-in for the host platform's IRuleContext: only the members this code base calls.
package gw.bizrules;

public interface IRuleContext {
}
