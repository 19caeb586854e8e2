// Stand-in for the host platform's HistoryType: only the members this code base calls.
package typekey;

public class HistoryType {
  public static Object TC_CUSTOM;
}
