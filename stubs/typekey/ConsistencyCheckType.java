// Stand-in for the host platform's ConsistencyCheckType: only the members this code base calls.
package typekey;

public class ConsistencyCheckType {
  public static Object TC_PRODUCTMODEL;
}
