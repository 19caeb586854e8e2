// Stand-in for the host platform's AutoSync: only the members this code base calls.
package typekey;

public class AutoSync {
  public static Object TC_ALLOW;
  public static Object TC_DISALLOW;
}
