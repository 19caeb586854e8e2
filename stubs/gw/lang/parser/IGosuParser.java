// Stand-in for the host platform's IGosuParser: only the members this code base calls.
package gw.lang.parser;

public class IGosuParser {
  public IStatement parseStatements(Object o) {
    return null;
  }
}
