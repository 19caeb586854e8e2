// Stand-in for the host platform's ImpactTestingRunResult: only the members this code base calls.
package typekey;

public class ImpactTestingRunResult {
  public static ImpactTestingRunResult TC_SUCCESS;
  public static ImpactTestingRunResult TC_TESTPERIODQUOTEFAILED;
  public static Object TC_UNEXPECTEDFAILURE;

  public String getDisplayName() {
    return null;
  }
}
