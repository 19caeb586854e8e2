// Stand-in for the host platform's ReinsurableVersionList: only the members this code base calls.
package entity.windowed;

public interface ReinsurableVersionList {
}
