// Stand-in for the host platform's GosuParserFactory: only the members this code base calls.
package gw.lang.parser;

public class GosuParserFactory {
  public static IGosuParser createParser(String s, StandardSymbolTable standardSymbolTable) {
    return new IGosuParser(s);
  }
}
