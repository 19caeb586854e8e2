// Stand-in for the host platform's BOPCovCostVersionList: only the members this code base calls.
package entity.windowed;

public class BOPCovCostVersionList {
}
