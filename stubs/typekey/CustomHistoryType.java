// Stand-in for the host platform's CustomHistoryType: only the members this code base calls.
package typekey;

public class CustomHistoryType {
  public static CustomHistoryType TC_PURGEDISABLED;
  public static CustomHistoryType TC_PURGEENABLED;

  public static CustomHistoryType getTypeKey(String s) {
    return null;
  }
}
