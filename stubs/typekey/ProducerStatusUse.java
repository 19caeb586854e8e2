// Stand-in for the host platform's ProducerStatusUse: only the members this code base calls.
package typekey;

public class ProducerStatusUse {
  public static Object TC_OKAY;
  public static ProducerStatusUse TC_SUBMISSIONOKAY;
}
