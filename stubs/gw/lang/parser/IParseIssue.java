// Stand-in for the host platform's IParseIssue: only the members this code base calls.
package gw.lang.parser;

public class IParseIssue {
  public int getColumn() {
    return 0;
  }

  public int getLine() {
    return 0;
  }

  public String getPlainMessage() {
    return null;
  }
}
