// Stand-in for the host platform's AgencyBillPlan: only the members this code base calls.
package entity;

public class AgencyBillPlan {
}
