// Stand-in for the host platform's BusinessVehicleCovCost: only the members this code base calls.
package entity;

public class BusinessVehicleCovCost {
}
