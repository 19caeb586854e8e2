// Stand-in for the host platform's WCCovEmpCostVersionList: only the members this code base calls.
package entity.windowed;

public class WCCovEmpCostVersionList {
}
