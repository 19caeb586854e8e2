// Stand-in for the host platform's RICededPremiumAmount: only the members this code base calls.
package gw.api.reinsurance;

public class RICededPremiumAmount {
}
