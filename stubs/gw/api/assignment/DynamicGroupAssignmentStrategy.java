// Stand-in for the host platform's DynamicGroupAssignmentStrategy: only the members this code base calls.
package gw.api.assignment;

public class DynamicGroupAssignmentStrategy {
}
