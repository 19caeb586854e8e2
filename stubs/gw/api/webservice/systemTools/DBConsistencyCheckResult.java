// Stand-in for the host platform's DBConsistencyCheckResult: only the members this code base calls.
package gw.api.webservice.systemTools;

public class DBConsistencyCheckResult {
  public DBConsistencyCheckResult(Object o1, int i1, Object o2, String s1, boolean b1, int i2, String s2, long l, Object o3, boolean b2) {
  }
}
