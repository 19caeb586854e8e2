// Stand-in for the host platform's DataDistributionType: only the members this code base calls.
package typekey;

public class DataDistributionType {
  public static DataDistributionType TC_APP_SPECIFIC;
}
