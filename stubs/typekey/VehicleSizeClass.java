// Stand-in for the host platform's VehicleSizeClass: only the members this code base calls.
package typekey;

public class VehicleSizeClass {
}
