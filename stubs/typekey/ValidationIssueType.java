// Stand-in for the host platform's ValidationIssueType: only the members this code base calls.
package typekey;

public class ValidationIssueType {
  public static ValidationIssueType TC_ERROR;
}
