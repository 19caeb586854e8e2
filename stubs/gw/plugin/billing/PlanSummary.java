// Stand-in for the host platform's PlanSummary: only the members this code base calls.
package gw.plugin.billing;

public class PlanSummary {
}
