// Stand-in for the host platform's BusinessOwnersCovVersionList: only the members this code base calls.
package entity.windowed;

public interface BusinessOwnersCovVersionList {
}
