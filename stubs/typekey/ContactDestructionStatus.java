// Stand-in for the host platform's ContactDestructionStatus: only the members this code base calls.
package typekey;

public class ContactDestructionStatus {
  public static ContactDestructionStatus TC_COMPLETED;
  public static ContactDestructionStatus TC_MANUALINTERVENTIONREQUIRED;
  public static ContactDestructionStatus TC_NEW;
  public static ContactDestructionStatus TC_NOTDESTROYED;
  public static ContactDestructionStatus TC_PARTIAL;
}
