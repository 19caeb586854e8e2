// Stand-in for the host platform's BAHiredSpecPerilCovVersionList: only the members this code base calls.
package entity.windowed;

public interface BAHiredSpecPerilCovVersionList {
}
