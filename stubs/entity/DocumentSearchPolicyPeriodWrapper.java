// Stand-in for the host platform's DocumentSearchPolicyPeriodWrapper: only the members this code base calls.
package entity;

public class DocumentSearchPolicyPeriodWrapper {
}
