// Stand-in for the host platform's PendingUpdateDelegate: only the members this code base calls.
package entity;

public class PendingUpdateDelegate {
}
