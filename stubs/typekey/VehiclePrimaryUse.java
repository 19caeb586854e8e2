// Stand-in for the host platform's VehiclePrimaryUse: only the members this code base calls.
package typekey;

public class VehiclePrimaryUse {
}
