// Stand-in for the host platform's AttributeBasedAssignmentCriteria: only the members this code base calls.
package entity;

public class AttributeBasedAssignmentCriteria {
}
