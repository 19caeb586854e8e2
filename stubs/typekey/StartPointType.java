// Stand-in for the host platform's StartPointType: only the members this code base calls.
package typekey;

public class StartPointType {
  public static Object TC_POLICYEFFDATE;
  public static Object TC_POLICYEXPIRDATE;
}
