// Stand-in for the host platform's ImpactTestingPrepResult: only the members this code base calls.
package typekey;

public class ImpactTestingPrepResult {
  public static ImpactTestingPrepResult TC_BASELINECREATIONFAILED;
  public static ImpactTestingPrepResult TC_BASELINEQUOTEFAILED;
  public static ImpactTestingPrepResult TC_SUCCESS;
  public static ImpactTestingPrepResult TC_TESTPERIODCREATIONFAILED;
  public static Object TC_UNEXPECTEDFAILURE;

  public String getDisplayName() {
    return null;
  }
}
