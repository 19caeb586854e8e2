// Stand-in for the host platform's BAStateCovCostVersionList: only the members this code base calls.
package entity.windowed;

public class BAStateCovCostVersionList {
}
