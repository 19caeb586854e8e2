// Stand-in for the host platform's NotificationActionType: only the members this code base calls.
package typekey;

public class NotificationActionType {
}
