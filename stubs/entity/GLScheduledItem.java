// Stand-in for the host platform's GLScheduledItem: only the members this code base calls.
package entity;

public class GLScheduledItem {
}
