// Stand-in for the host platform's LogLevel: only the members this code base calls.
package gw.logging;

import gw.api.productmodel.ProductModelVerificationIssue;

public class LogLevel {
  public static ProductModelVerificationIssue.IssueLevel ERROR;
  public static Object WARN;
}
