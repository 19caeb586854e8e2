// Stand-in for the host platform's DynamicAssignmentState: only the members this code base calls.
package entity;

public class DynamicAssignmentState {
}
