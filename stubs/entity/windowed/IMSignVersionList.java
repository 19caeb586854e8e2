// Stand-in for the host platform's IMSignVersionList: only the members this code base calls.
package entity.windowed;

public interface IMSignVersionList {
}
