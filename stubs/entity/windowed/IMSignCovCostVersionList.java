// Stand-in for the host platform's IMSignCovCostVersionList: only the members this code base calls.
package entity.windowed;

public class IMSignCovCostVersionList {
}
