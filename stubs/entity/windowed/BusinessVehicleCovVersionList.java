// Stand-in for the host platform's BusinessVehicleCovVersionList: only the members this code base calls.
package entity.windowed;

public interface BusinessVehicleCovVersionList {
}
