// Stand-in for the host platform's JobType: only the members this code base calls.
package gw.financials.jobtypes;

public class JobType {
}
