// Stand-in for the host platform's LastAssignedUserContainer: only the members this code base calls.
package entity;

public class LastAssignedUserContainer {
}
