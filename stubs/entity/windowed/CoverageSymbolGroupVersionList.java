// Stand-in for the host platform's CoverageSymbolGroupVersionList: only the members this code base calls.
package entity.windowed;

public class CoverageSymbolGroupVersionList {
}
