// Stand-in for the host platform's VehicleIndustryUse: only the members this code base calls.
package typekey;

public class VehicleIndustryUse {
}
