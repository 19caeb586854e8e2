// Stand-in for the host platform's ImpactTestCaseResult: only the members this code base calls.
package entity;

public class ImpactTestCaseResult {
}
