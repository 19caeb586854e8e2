// Stand-in for the host platform's DynamicUserAssignmentStrategy: only the members this code base calls.
package gw.api.assignment;

public class DynamicUserAssignmentStrategy {
}
