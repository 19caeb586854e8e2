// Stand-in for the host platform's WorkItemStatusType: only the members this code base calls.
package typekey;

public class WorkItemStatusType {
  public static WorkItemStatusType TC_AVAILABLE;
  public static WorkItemStatusType TC_CHECKEDOUT;
  public static Object TC_FAILED;
}
