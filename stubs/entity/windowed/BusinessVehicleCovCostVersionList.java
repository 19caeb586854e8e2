// Stand-in for the host platform's BusinessVehicleCovCostVersionList: only the members this code base calls.
package entity.windowed;

public class BusinessVehicleCovCostVersionList {
}
