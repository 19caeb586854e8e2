// Stand-in for the host platform's QueryOptimizers: only the members this code base calls.
package gw.api.database;

public class QueryOptimizers {
  public static Object createDisableIndexFastFullScan() {
    return null;
  }
}
