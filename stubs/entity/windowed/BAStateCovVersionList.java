// Stand-in for the host platform's BAStateCovVersionList: only the members this code base calls.
package entity.windowed;

public interface BAStateCovVersionList {
}
