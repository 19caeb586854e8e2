// Stand-in for the host platform's ParseResultsException: only the members this code base calls.
package gw.lang.parser.exceptions;

import gw.lang.parser.IParseIssue;
import java.util.List;

public class ParseResultsException extends RuntimeException {
  public List<IParseIssue> getParseExceptions() {
    return null;
  }
}
