// Stand-in for the host platform's VehicleType: only the members this code base calls.
package typekey;

public class VehicleType {
}
