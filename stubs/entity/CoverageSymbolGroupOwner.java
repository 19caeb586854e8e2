// Stand-in for the host platform's CoverageSymbolGroupOwner: only the members this code base calls.
package entity;

public interface CoverageSymbolGroupOwner {
  default void createCoverageSymbolGroups() {
  }
}
