// Stand-in for the host platform's ImpactTestingJobProgress: only the members this code base calls.
package typekey;

public class ImpactTestingJobProgress {
  public static ImpactTestingJobProgress TC_PROCESSED;
  public static ImpactTestingJobProgress TC_PROCESSING;
  public static ImpactTestingJobProgress TC_WAITING;
}
