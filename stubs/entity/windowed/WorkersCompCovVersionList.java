// Stand-in for the host platform's WorkersCompCovVersionList: only the members this code base calls.
package entity.windowed;

public interface WorkersCompCovVersionList {
}
