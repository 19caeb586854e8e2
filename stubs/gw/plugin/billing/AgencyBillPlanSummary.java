// Stand-in for the host platform's AgencyBillPlanSummary: only the members this code base calls.
package gw.plugin.billing;

public class AgencyBillPlanSummary {
}
