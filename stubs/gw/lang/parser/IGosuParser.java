// Stand-in for the host platform's IGosuParser: only the members this code base calls.
package gw.lang.parser;

/**
 * A parser of script text. The stand-in host has no script compiler: it takes an empty script,
 * which does nothing and returns nothing, and refuses any other.
 */
public class IGosuParser {
  private final String _text;

  IGosuParser(String text) {
    _text = text;
  }

  public IStatement parseStatements(Object o) {
    if (_text == null || _text.trim().isEmpty()) {
      return new IStatement();
    }
    throw new UnsupportedOperationException("The stand-in host has no script compiler for: " + _text);
  }
}
