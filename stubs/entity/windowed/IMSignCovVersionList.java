// Stand-in for the host platform's IMSignCovVersionList: only the members this code base calls.
package entity.windowed;

public interface IMSignCovVersionList {
}
