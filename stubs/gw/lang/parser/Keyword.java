// Stand-in for the host platform's Keyword: only the members this code base calls.
package gw.lang.parser;

public class Keyword {
  public static boolean isKeyword(String s) {
    return false;
  }
}
