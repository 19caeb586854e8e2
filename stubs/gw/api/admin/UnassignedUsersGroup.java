// Stand-in for the host platform's UnassignedUsersGroup: only the members this code base calls.
package gw.api.admin;

public class UnassignedUsersGroup {
}
